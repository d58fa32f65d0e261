package common.video.app.main.data.dp;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Starts the draw-video SDK and creates its widgets.
 */
public class DpManager {
    private static final DpManager INSTANCE = new DpManager();

    public static DpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (!DPSdk.isStarted()) {
            DPSdk.start(context);
        }
    }

    /**
     * The SDK's draw widget, or null while the SDK is not started.
     */
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return DPSdk.isStarted() ? DPSdk.createDraw(params) : null;
    }
}
