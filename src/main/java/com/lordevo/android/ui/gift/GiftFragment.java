package com.lordevo.android.ui.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.l0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.socialprofitmachine.R;

import d9.c_2;

import databinding.FragmentGiftBinding;

import fragment.BaseFragment;
import fragment.ClickListener;
import fragment.CompletionListener;

import java.util.Objects;

import n9.o_2;

import util.DimensionUtils;

/**
 * Gift reveal screen: it animates the opened gift, logo and description, runs the card and
 * confetti Lottie views, and plays a sound.
 */
public final class GiftFragment extends BaseFragment {

    /**
     * Lazy instance of ViewModel associated to this fragment.
     */
    public final c_2 viewModelLazy;

    /**
     * A media player to play and manage MediaPlayback resources
     */
    public MediaPlayer mediaPlayer;

    public static final int INITIAL_STATE = 0;

    public GiftFragment() {
        // The owner chain starts from this fragment itself. Store, extras and factory are all
        // looked up through the same viewModelOwner.
        final FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        final c_2 viewModelOwner = d9.d_2.a(d9.e_2.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        viewModelLazy = l0_2.b(
                this,
                o_2.a(GiftViewModel.class),
                new ViewModelStoreProvider(viewModelOwner),
                new DefaultExtrasProvider(null, viewModelOwner),
                new ViewModelFactoryProvider(this, viewModelOwner)
        );
    }

    /**
     * Turns off the light status bar once attached.
     *
     * @param context the context the fragment is attached to
     */
    @Override
    public void F(Context context) {
        super.F(context);
        final Window window = X().getWindow();
        DimensionUtils.setLightStatusBar(window, false);
    }

    /**
     * Responsible for releasing the MediaPlayback resources and finishing the confetti animation
     */
    @Override
    public void S() {
        I = true;
        final FragmentGiftBinding binding = (FragmentGiftBinding) this.binding;
        final LottieAnimationView confetti = binding != null ? binding.confetti : null;
        // Moves the confetti to its last frame, progress 1.0. It is skipped when the binding or
        // view is already gone.
        if (confetti != null) confetti.setProgress(1.0f);
        // Reset comes before release. Both steps are guarded because creation in T may have failed
        // or T may never have run. Setting the field to null makes a second call do nothing.
        if (mediaPlayer != null) mediaPlayer.reset();
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Starts the gift animations, the congratulation sound and sets up the buttons.
     *
     * @param view               The created view of this fragment.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void T(View view, Bundle savedInstanceState) {
        // MediaPlayer.create returns null on failure, and h() may be null, so every later use
        // checks mediaPlayer.
        if (h() != null) mediaPlayer = MediaPlayer.create(h(), R.raw.congrats);
        if (mediaPlayer != null) mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        final p1.a_2 curr = this.binding;
        if (curr != null) {
            final FragmentGiftBinding binding = (FragmentGiftBinding) curr;
            // Forces the ViewModel to be resolved now; throws if the lookup gives null.
            Objects.requireNonNull(getViewModel());
            final AnimatorSet animatorSet = new AnimatorSet();
            // Each animator gets a single target value: scale 1, alpha 1, translation 0. So each
            // one runs from the view's current layout value to its resting state over 700 ms.
            animatorSet.setDuration(700L);

            final p1.a_2 lbinding = this.binding;
            if (lbinding != null) {
                final FragmentGiftBinding binding2 = (FragmentGiftBinding) lbinding;
                final OvershootInterpolator interpolator = new OvershootInterpolator();
                final ObjectAnimator giftOpenedScaleX = ObjectAnimator.ofFloat(binding2.giftOpened, View.SCALE_X, 1.0f);
                final ObjectAnimator giftOpenedScaleY = ObjectAnimator.ofFloat(binding2.giftOpened, View.SCALE_Y, 1.0f);
                final ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(binding2.logo, View.SCALE_X, 1.0f);
                final ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(binding2.logo, View.SCALE_Y, 1.0f);
                final ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(binding2.description, View.ALPHA, 1.0f);
                final ObjectAnimator titleTranslation = ObjectAnimator.ofFloat(binding2.description, View.TRANSLATION_Y, 0.0f);
                // Overshoot is applied only to the scale animators. The gift and logo pass full
                // size before settling, while the description fades and slides without it.
                giftOpenedScaleX.setInterpolator(interpolator);
                giftOpenedScaleY.setInterpolator(interpolator);
                logoScaleX.setInterpolator(interpolator);
                logoScaleY.setInterpolator(interpolator);
                animatorSet.playTogether(
                        giftOpenedScaleX,
                        giftOpenedScaleY,
                        logoScaleX,
                        logoScaleY,
                        titleAlpha,
                        titleTranslation
                );
            }

            animatorSet.start();
            final LottieAnimationView card = binding.card;
            // Once the card's first run ends, CardAnimationListener switches it to its looping
            // idle segment.
            card.m.h.g.add(new CardAnimationListener(card, binding));

            binding.card.g();
            binding.confetti.g();
            final LottieAnimationView confetti = binding.confetti;
            confetti.m.h.g.add(new ConfettiAnimationListener(confetti, binding));
            // The sound starts together with the animations only if the player was created.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

            // Both buttons share the listener class and are told apart by the 0 and 1 argument.
            binding.nextBtn.setOnClickListener(new ClickListener(this, 0));
            binding.backBtn.setOnClickListener(new ClickListener(this, 1));

            Objects.requireNonNull(getViewModel());
            v();
            throw null;
        }
    }

    /**
     * @param inflater via which the binding has to be inflated
     * @param container which we have to use by the binding
     * @return the view binding of the gift layout
     */
    @Override
    public p1.a_2 inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container. Each view lookup records its id first, so the
        // exception names the first missing view.
        final View root = inflater.inflate(R.layout.fragment_gift, container, false);

        int id = R.id.backBtn;
        final ImageView backBtn = (ImageView) i_2.d(root, R.id.backBtn);
        if (backBtn != null) {
            id = R.id.card;
            final LottieAnimationView card = (LottieAnimationView) i_2.d(root, R.id.card);
            if (card != null) {
                id = R.id.confetti;
                final LottieAnimationView confetti = (LottieAnimationView) i_2.d(root, R.id.confetti);
                if (confetti != null) {
                    id = R.id.description;
                    final TextView description = (TextView) i_2.d(root, R.id.description);
                    if (description != null) {
                        id = R.id.giftBottom;
                        final Guideline giftBottom = (Guideline) i_2.d(root, R.id.giftBottom);
                        if (giftBottom != null) {
                            id = R.id.giftOpened;
                            final ImageView giftOpened = (ImageView) i_2.d(root, R.id.giftOpened);
                            if (giftOpened != null) {
                                id = R.id.giftTop;
                                final Guideline giftTop = (Guideline) i_2.d(root, R.id.giftTop);
                                if (giftTop != null) {
                                    id = R.id.logo;
                                    final ImageView logo = (ImageView) i_2.d(root, R.id.logo);
                                    if (logo != null) {
                                        id = R.id.nextBtn;
                                        final Button nextBtn = (Button) i_2.d(root, R.id.nextBtn);
                                        if (nextBtn != null) {
                                            id = R.id.progressBar;
                                            final ProgressBar progressBar = (ProgressBar) i_2.d(root, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.title;
                                                final TextView title = (TextView) i_2.d(root, R.id.title);
                                                if (title != null) {
                                                    id = R.id.viewFlipper;
                                                    final ViewFlipper viewFlipper = (ViewFlipper) i_2.d(root, R.id.viewFlipper);
                                                    if (viewFlipper != null) {
                                                        // The layout root must be a ConstraintLayout,
                                                        // otherwise this cast throws ClassCastException.
                                                        return new FragmentGiftBinding(
                                                                (ConstraintLayout) root,
                                                                backBtn,
                                                                card,
                                                                confetti,
                                                                description,
                                                                giftBottom,
                                                                giftOpened,
                                                                giftTop,
                                                                logo,
                                                                nextBtn,
                                                                progressBar,
                                                                title,
                                                                viewFlipper
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast relies on viewModelLazy being built for GiftViewModel, as the constructor does.
     */
    public final GiftViewModel getViewModel() {
        return (GiftViewModel) viewModelLazy.getValue();
    }
}
