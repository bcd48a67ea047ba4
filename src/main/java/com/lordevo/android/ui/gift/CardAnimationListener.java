/*
 * Animator listener that, when the card's first playback ends, switches the card to looping frames
 * 14 through 190 and then detaches itself.
 */
package com.lordevo.android.ui.gift;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentGiftBinding;

public final class CardAnimationListener implements Animator.AnimatorListener {
    public final LottieAnimationView card;
    public final FragmentGiftBinding giftBinding;

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // on animation end, infinitely repeat idle animation of the card
        giftBinding.card.setMinAndMaxFrame(14, 190);
        giftBinding.card.setRepeatCount(-1);
        giftBinding.card.playAnimation();
        // Removing every listener from the card, this one included, makes the switch happen only
        // once; as GiftFragment builds it, card and giftBinding.card are the same view.
        card.removeAllAnimatorListeners();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public CardAnimationListener(LottieAnimationView card, FragmentGiftBinding binding) {
        this.card = card;
        this.giftBinding = binding;
    }
}
