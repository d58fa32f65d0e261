/*
 * Stand-in for the draw-video content and ad SDK, an outside service that cannot be had here (see
 * README). It starts, hands out a widget whose fragment shows a plain placeholder, and keeps the
 * listener it was given; it plays and reports nothing by itself.
 */
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * The draw widget's settings. The stand-in shows no ads, live content or close button, so only
 * the listener is kept; the other settings just chain.
 */
public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams liveAdCodeId(String liveAdCodeId) {
        return this;
    }

    public DPWidgetDrawParams liveNativeAdCodeId(String liveNativeAdCodeId) {
        return this;
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int drawContentType) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
