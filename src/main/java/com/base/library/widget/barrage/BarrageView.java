/*
 * Runs a self-posting emit loop on the view's message queue: each emit takes the next adapter
 * view, and launch adds it at a line from pickLine and slides it from the right edge until it is
 * fully past the left edge. The end listener then removes it. Live animators are kept so that
 * pause and resume can stop and restart them along with the loop. position, rounds and nextLine
 * survive restarts, so emission carries on from where it stopped.
 */
package com.base.library.widget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import common.base.lib.view.barrage.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floats the adapter's items across the view from right to left, one every interval, each on a
 * line of the bands that the gravity allows.
 */
public class BarrageView extends FrameLayout {
    /**
     * Bit flags that may be ORed; pickLine allows a line when bit 1 << band is set, with band 0, 1
     * and 2 being the top, middle and bottom thirds.
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    /**
     * Model: each item on a random line, or on the next line in turn.
     */
    public static final int MODEL_RANDOM = 1;
    public static final int MODEL_IN_TURN = 2;

    private final Random random = new Random();
    private final List<Animator> running = new ArrayList<>();
    /**
     * Kept as one instance so removeCallbacks cancels exactly the emit that was posted.
     */
    private final Runnable emitTask = this::emit;
    private Options options = new Options();
    private BarrageAdapter<?> adapter;
    private boolean paused;
    private int position;
    /**
     * Finished passes over the adapter; counted only while repeat is limited.
     */
    private int rounds;
    private int nextLine;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        this.adapter = adapter;
        // Added items re-post emit, so a loop that stopped on an empty adapter starts again.
        adapter.setOnItemsAdded(this::restart);
    }

    public void pause() {
        paused = true;
        removeCallbacks(emitTask);
        for (Animator animator : running) {
            animator.pause();
        }
    }

    public void resume() {
        paused = false;
        for (Animator animator : running) {
            animator.resume();
        }
        // The next item launches at once, not after a full interval.
        restart();
    }

    private void restart() {
        removeCallbacks(emitTask);
        if (!paused) {
            post(emitTask);
        }
    }

    private void emit() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // End of a pass: stop, or wrap to item 0. With 3 items and setRepeat(2), the first wrap
        // sets rounds to 1 and replays; the second sets it to 2 and stops after 6 launches.
        if (position >= adapter.getCount()) {
            // setRepeat(-1) plays the items for ever, setRepeat(n) n times
            if (options.repeat != -1 && ++rounds >= options.repeat) {
                return;
            }
            position = 0;
        }
        launch(adapter.getView(position++, this));
        // Scheduled only after a launch, so interval is the gap between launches.
        postDelayed(emitTask, options.interval);
    }

    private void launch(final View item) {
        item.setClickable(options.click);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int itemWidth = item.getMeasuredWidth();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = pickLine(item.getMeasuredHeight()) * item.getMeasuredHeight();
        addView(item, params);

        // A random speed within speed ± wave, e.g. 180 to 220 for 200 and 20, kept at 1 or more so
        // the duration never divides by zero.
        int speed = Math.max(1, options.speed + random.nextInt(2 * options.wave + 1) - options.wave);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, View.TRANSLATION_X, getWidth(), -itemWidth);
        // Time is distance over speed: a 1080-pixel view and a 120-pixel item at 200 pixels per
        // second take 6000 ms.
        animator.setDuration((getWidth() + itemWidth) * 1000L / speed);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                removeView(item);
            }
        });
        running.add(animator);
        animator.start();
    }

    /**
     * Lines are item-high; the top, middle and bottom thirds of them are the gravity's bands.
     */
    private int pickLine(int itemHeight) {
        // The number of lines that fit, at least one even before layout gives a height; e.g. 400 /
        // 40 gives 10.
        int lineCount = Math.max(1, getHeight() / Math.max(1, itemHeight));
        List<Integer> allowed = new ArrayList<>();
        for (int line = 0; line < lineCount; line++) {
            if ((options.gravity & (1 << (line * 3 / lineCount))) != 0) {
                allowed.add(line);
            }
        }
        if (allowed.isEmpty()) {
            return 0;
        }
        if (options.model == MODEL_RANDOM) {
            return allowed.get(random.nextInt(allowed.size()));
        }
        return allowed.get(nextLine++ % allowed.size());
    }

    /**
     * Read on every emit and launch, so a replaced Options affects later items.
     */
    public static class Options {
        private int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        private long interval = 500L;
        private int speed = 200;
        private int wave;
        private int model = MODEL_RANDOM;
        private int repeat = -1;
        private boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Milliseconds between two items.
         */
        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /**
         * Pixels per second, each item up to wave faster or slower.
         */
        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /**
         * Whether the items take taps.
         */
        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }
}
