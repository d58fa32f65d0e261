/*
 * Stand-in for the draw-video content and ad SDK, an outside service that cannot be had here (see
 * README). It starts, hands out a widget whose fragment shows a plain placeholder, and keeps the
 * listener it was given; it plays and reports nothing by itself.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {

    Fragment getFragment();

    void destroy();
}
