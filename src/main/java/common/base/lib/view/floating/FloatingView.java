/*
 * Adds a view to a FrameLayout container at its top end corner and bobs it with an endless
 * animator on translationY. Builder collects the activity, container, view and dp values. build
 * places the view and starts the animator in the constructor, so the view moves at once. pause and
 * resume hold and continue the animator. destroy cancels it and takes the view out of the
 * container.
 */
package common.base.lib.view.floating;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view floating in the top-right corner of a container, margin plus offset (in dp) from its
 * edges, bobbing up and down by the margin.
 */
public class FloatingView {
    private final FrameLayout container;
    private final View view;
    private final ObjectAnimator floatAnimator;

    private FloatingView(Builder builder) {
        container = builder.container;
        view = builder.view;
        // Builder values are in dp, and density turns them into pixels. For example, margin 10 and
        // offsetY 0 at density 2 give a 20 px top margin. The int cast drops any fraction.
        // Activity and container must be set before build, because the constructor dereferences
        // both.
        float density = builder.activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.topMargin = (int) ((builder.margin + builder.offsetY) * density);
        params.rightMargin = (int) ((builder.margin + builder.offsetX) * density);
        container.addView(view, params);
        // Moves down from 0 to the margin in pixels and back, because REVERSE mode plays every
        // other repeat backwards. Each way takes one second.
        floatAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, builder.margin * density);
        floatAnimator.setDuration(1000);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.start();
    }

    /**
     * pause keeps the current translation, and resume continues from that point.
     */
    public void pause() {
        floatAnimator.pause();
    }

    public void resume() {
        floatAnimator.resume();
    }

    public void destroy() {
        floatAnimator.cancel();
        container.removeView(view);
    }

    public static class Builder {
        private Activity activity;
        /**
         * Offsets and margin are dp ints. Left unset they are 0, which puts the view right in the
         * corner and makes the bob distance zero.
         */
        private int offsetX;
        private int offsetY;
        private int margin;
        private FrameLayout container;
        private View view;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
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

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public FloatingView build() {
            return new FloatingView(this);
        }
    }
}
