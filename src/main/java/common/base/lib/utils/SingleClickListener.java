/*
 * Debounces taps by time, keeping only the time of the last forwarded tap.
 */
package common.base.lib.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a tap on, and drops any further tap within MIN_INTERVAL of it.
 */
public class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 800;
    private final View.OnClickListener listener;
    /**
     * Starting at minus MIN_INTERVAL lets the first tap pass even at elapsed time 0.
     */
    private long lastClickTime = -MIN_INTERVAL;

    public SingleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            // Only forwarded taps reset the window: taps at 0, 500 and 900 ms forward the first
            // and the third.
            lastClickTime = now;
            listener.onClick(v);
        }
    }
}
