/*
 * Stand-in for the draw-video content and ad SDK, an outside service that cannot be had here (see
 * README). It starts, hands out a widget whose fragment shows a plain placeholder, and keeps the
 * listener it was given; it plays and reports nothing by itself.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static boolean started;

    private DPSdk() {
    }

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DPDrawFragment(params.listener);
    }
}
