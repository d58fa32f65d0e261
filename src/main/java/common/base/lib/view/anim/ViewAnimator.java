/*
 * Builds a scale pulse or a rotation for one view from settings chained on a ViewAnimator.
 * startPulse and startRotate read the settings when called, so set them first. Both pass through
 * start, which applies duration and repeat and cancels the animator once the view leaves its
 * window. Each call creates a new animator and a new listener.
 */
package common.base.lib.view.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Pulse and rotate animations on a view; an animation ends when the view leaves its window.
 */
public class ViewAnimator {
    private final View view;
    private boolean repeat;
    /**
     * Milliseconds for one run. With repeat on, each repeat lasts this long as well.
     */
    private long duration = 1000;
    private float rotation = 360f;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator with(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator repeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The degrees that one turn of startRotate covers.
     */
    public ViewAnimator rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * Grows the view by a tenth and back.
     */
    public void startPulse() {
        start(ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)));
    }

    public void startRotate() {
        // Turns from 0 to rotation degrees. With the default 360 and a linear interpolator, a
        // repeating rotate spins at a steady pace with no visible jump at each restart.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, rotation);
        animator.setInterpolator(new LinearInterpolator());
        start(animator);
    }

    private void start(final ObjectAnimator animator) {
        animator.setDuration(duration);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // The listener cancels the animator on detach, so an infinite repeat does not run on for a
        // view outside any window. It then removes itself, so it acts only once.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        animator.start();
    }
}
