/*
 * Moves a cursor view on screen so that it seems to tap another view, as a scripted click. Callers
 * get an instance from Builder, chain any of the optional with* settings, then call start. start
 * waits for a layout pass, reads where both views sit on screen, and drives a ViewPropertyAnimator
 * on the cursor, running the optional end action when the cursor arrives.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

/**
 * Helper class to animate a click to some view.
 */
class AnimationClick {

    private final View targetView;
    private final View cursorStart;
    /**
     * Boxed settings can be null, and null leaves the animator's own default delay, duration,
     * interpolator or end action in place.
     */
    private Long startDelayMs;
    private Long durationMs;
    private Runnable endAction;
    private Interpolator interpolator;
    /**
     * Pixel offsets added to the computed translation; they stay 0 unless set.
     */
    private long xCorrection;
    private long yCorrection;

    private AnimationClick(View targetView, View cursorStart) {
        this.targetView = targetView;
        this.cursorStart = cursorStart;
    }

    public static AnimationClick Builder(View targetView, View cursorStart){
        return new AnimationClick(targetView, cursorStart);
    }

    public void start() {
        // Screen positions and measured sizes are only reliable after layout, so the work runs in
        // the next global layout callback. The listener removes itself first so that later layout
        // passes do not restart the animation; settings are read at that moment, not when start is
        // called.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] start = new int[2];
                targetView.getLocationOnScreen(start);
                int[] end = new int[2];
                cursorStart.getLocationOnScreen(end);

                // Aims at the horizontal centre of the target and 70% of the way down it. Example:
                // a target at (100, 400) sized 80x50 and a cursor at (20, 600) give toX 140 and
                // toY 435, so the cursor translates by (120, -165) plus any corrections.
                int toX = start[0] + (targetView.getMeasuredWidth() / 2);
                int toY = (int) (start[1] + (targetView.getMeasuredHeight() * 0.7));

                ViewPropertyAnimator animator = cursorStart.animate()
                                                           .translationX(toX - end[0] + xCorrection)
                                                           .translationY(toY - end[1] + yCorrection);

                if (startDelayMs != null) {
                    animator = animator.setStartDelay(startDelayMs);
                }
                if (durationMs != null) {
                    animator = animator.setDuration(durationMs);
                }
                if (interpolator != null) {
                    animator = animator.setInterpolator(interpolator);
                }
                if (endAction != null) {
                    animator = animator.withEndAction(endAction);
                }
                animator.start();
            }
        });
    }

    public AnimationClick withStartDelayMs(long startDelayMs) {
        this.startDelayMs = startDelayMs;
        return this;
    }

    public AnimationClick withDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public AnimationClick withEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public AnimationClick withInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimationClick withXCorrection(long correction) {
        this.xCorrection = correction;
        return this;
    }

    public AnimationClick withYCorrection(long correction) {
        this.yCorrection = correction;
        return this;
    }

}
