package com.base.library.widget.randomview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * Rolls random digits in place of its text, then settles on the text and tells the listener.
 */
public class RandomTextView extends AppCompatTextView {
    private static final long STEP_MILLIS = 60;
    private final Random random = new Random();
    private int speeds;
    private int maxLine = 10;
    private OnStopListener onStopListener;

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Extra steps that each digit rolls after the one before it; 0 settles them all together.
     */
    public void setSpeeds(int speeds) {
        this.speeds = speeds;
    }

    /**
     * Steps that the first digit rolls before it settles.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    /**
     * Starts rolling towards the text set now.
     */
    public void start() {
        roll(getText().toString(), 0);
    }

    private void roll(final String target, final int step) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean settled = step >= maxLine + i * speeds || !Character.isDigit(c);
            shown.append(settled ? c : (char) ('0' + random.nextInt(10)));
        }
        setText(shown);
        if (step >= maxLine + (target.length() - 1) * speeds) {
            if (onStopListener != null) {
                onStopListener.onStop();
            }
            return;
        }
        postDelayed(() -> roll(target, step + 1), STEP_MILLIS);
    }

    public interface OnStopListener {
        void onStop();
    }
}
