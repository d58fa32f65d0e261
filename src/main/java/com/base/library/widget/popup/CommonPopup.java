package com.base.library.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding a content view over the activity's window, shown at an offset from its top-left
 * corner on a rounded white background.
 */
public class CommonPopup {
    private final PopupWindow popupWindow;
    private final View anchor;
    private final Runnable showTask;

    private CommonPopup(Builder builder) {
        popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(builder.radius);
        popupWindow.setBackgroundDrawable(background);
        if (builder.listener != null) {
            builder.contentView.setOnClickListener(builder.listener::onClick);
        }
        anchor = ((Activity) builder.context).getWindow().getDecorView();
        // The window has no token until it is attached, so showing waits for the decor view.
        showTask = () -> popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                builder.offsetX, builder.offsetY);
        anchor.post(showTask);
    }

    public void dismiss() {
        anchor.removeCallbacks(showTask);
        popupWindow.dismiss();
    }

    public static class Builder {
        private Context context;
        private int offsetX;
        private int offsetY;
        private float radius;
        private OnPopupClickListener listener;
        private View contentView;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOnClickListener(OnPopupClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Builds the popup and shows it once the window can take it.
         */
        public CommonPopup build() {
            return new CommonPopup(this);
        }
    }
}
