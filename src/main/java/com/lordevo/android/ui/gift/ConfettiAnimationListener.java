/*
 * Animator listener that, when the confetti's first playback ends, loops it from frame 98 and
 * detaches itself; GiftFragment attaches it right after starting the confetti.
 */
package com.lordevo.android.ui.gift;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentGiftBinding;

public final class ConfettiAnimationListener implements Animator.AnimatorListener {
    public final LottieAnimationView confetti;
    public final FragmentGiftBinding giftBinding;

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // on animation end, infinitely repeat idle animation of the confetti
        giftBinding.confetti.setMinFrame(98);
        giftBinding.confetti.setRepeatCount(-1);
        giftBinding.confetti.playAnimation();
        // Clearing the listeners keeps this handler from running again on later ends.
        confetti.removeAllAnimatorListeners();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public ConfettiAnimationListener(LottieAnimationView confetti, FragmentGiftBinding giftBinding) {
        this.confetti = confetti;
        this.giftBinding = giftBinding;
    }
}
