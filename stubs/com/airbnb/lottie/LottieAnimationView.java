package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/*
 * Stand-in for Lottie's animation view, a renderer whose library's resources can't be linked here.
 * Its frames run on an animator between the min and max frame, with repeat count, listeners and
 * progress; it draws no composition, only what the layout gives the view itself.
 */
public class LottieAnimationView extends ImageView {
    /** The stand-in's timeline: frames 0 to 200 at 60 frames a second. */
    public static final float LAST_FRAME = 200f;
    public static final float FRAME_RATE = 60f;

    private final ValueAnimator animator = new ValueAnimator();
    private float minFrame = 0f;
    private float maxFrame = LAST_FRAME;
    public float frame;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setFrame((Float) animation.getAnimatedValue()));
    }

    private void setFrame(float frame) {
        this.frame = frame;
        invalidate();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void setMinAndMaxFrame(int minFrame, int maxFrame) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }

    public void setMinFrame(int minFrame) {
        this.minFrame = minFrame;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void playAnimation() {
        animator.setFloatValues(minFrame, maxFrame);
        animator.setDuration((long) ((maxFrame - minFrame) * 1000 / FRAME_RATE));
        animator.start();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    /** Moves to a point of the whole timeline, 0 to 1, kept within the min and max frame. */
    public void setProgress(float progress) {
        setFrame(Math.max(minFrame, Math.min(maxFrame, progress * LAST_FRAME)));
    }
}
