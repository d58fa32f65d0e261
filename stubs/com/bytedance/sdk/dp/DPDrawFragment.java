/*
 * Stand-in for the draw-video content and ad SDK, an outside service that cannot be had here (see
 * README). It starts, hands out a widget whose fragment shows a plain placeholder, and keeps the
 * listener it was given; it plays and reports nothing by itself.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The draw widget: a placeholder in place of the video feed. It plays while resumed and shown.
 */
public class DPDrawFragment extends Fragment implements IDPWidget {
    private IDPDrawListener listener;
    private boolean playing;

    public DPDrawFragment() {
    }

    DPDrawFragment(IDPDrawListener listener) {
        this.listener = listener;
    }

    /**
     * The listener the host gave, through which the SDK reports to it; null once destroyed.
     */
    public IDPDrawListener getListener() {
        return listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(inflater.getContext());
        placeholder.setText("视频");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        return placeholder;
    }

    @Override
    public void onResume() {
        super.onResume();
        playing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        playing = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        playing = !hidden;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        listener = null;
        playing = false;
    }
}
