/*
 * Fragment for the gift screen. On view creation it scales in the opened gift and logo with an
 * overshoot, fades and slides in the description, and starts the card and confetti Lottie
 * animations. Listeners then keep those two animations looping, and a congratulation sound plays.
 * inflateBinding builds the view binding by looking up every required view. The GiftViewModel
 * comes from a lazy chain of provider lambdas that share one owner lazy. onDestroy jumps the
 * confetti to its end and frees the MediaPlayer.
 */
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.socialprofitmachine.R;

import databinding.FragmentGiftBinding;

import fragment.BaseFragment;
import fragment.ClickListener;
import fragment.CompletionListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import utils.DimensionUtils;

public final class GiftFragment extends BaseFragment {

    /**
     * Lazy instance of ViewModel associated to this fragment.
     */
    public final Lazy viewModelLazy;

    /**
     * A media player to play and manage MediaPlayback resources
     */
    public MediaPlayer mediaPlayer;

    public static final int INITIAL_STATE = 0;

    public GiftFragment() {
        // The chain starts from this fragment: FragmentOwnerProvider returns it and
        // ViewModelStoreOwnerProvider casts it to ViewModelStoreOwner.
        final FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE caches the owner without locking; the store, extras and
        // factory providers below share this one lazy, so each reads the same cached owner.
        final Lazy viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // Nothing is created here. On the first getViewModel call, the GiftViewModel is fetched
        // from the owner's store, or made with the factory and extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GiftViewModel.class),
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is reachable here because super.onAttach has already run;
        // requireActivity would throw otherwise.
        final Window window = requireActivity().getWindow();
        DimensionUtils.setLightStatusBar(window, false);
    }

    /**
     * Responsible for releasing the MediaPlayback resources and finishing the confetti animation
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        final FragmentGiftBinding binding = (FragmentGiftBinding) this.binding;
        final LottieAnimationView confetti = binding != null ? binding.confetti : null;
        // A progress of 1.0 moves the confetti to its last frame; without a binding, this step is
        // skipped.
        if (confetti != null) confetti.setProgress(1.0f);
        // Reset comes before release. Both steps are guarded because creation in onViewCreated may
        // have failed or onViewCreated may never have run. Setting the field to null makes a second
        // call do nothing.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // MediaPlayer.create returns null on failure, and getContext() may be null, so every later use
        // checks mediaPlayer.
        if (getContext() != null) mediaPlayer = MediaPlayer.create(getContext(), R.raw.congrats);
        // CompletionListener receives this fragment and runs when the sound finishes playing.
        if (mediaPlayer != null) mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        // Without a binding, no animation, sound or button is set up.
        final ViewBinding curr = this.binding;
        if (curr != null) {
            final FragmentGiftBinding binding = (FragmentGiftBinding) curr;
            // Reading the view model here creates or fetches it through the lazy before any
            // animation starts; requireNonNull throws if it came back null.
            Objects.requireNonNull(getViewModel());
            final AnimatorSet animatorSet = new AnimatorSet();
            // AnimatorSet.setDuration gives each of the six child animators 700 ms, overriding
            // their own durations.
            animatorSet.setDuration(700L);

            final ViewBinding lbinding = this.binding;
            if (lbinding != null) {
                final FragmentGiftBinding binding2 = (FragmentGiftBinding) lbinding;
                // One OvershootInterpolator serves the four scale animators, so the gift and logo
                // grow slightly past full size before settling; the fade and the slide keep the
                // default interpolator.
                final OvershootInterpolator interpolator = new OvershootInterpolator();
                // Given one value, each ObjectAnimator runs from the property's current value, set
                // by the layout, to that target: scale 1.0, alpha 1.0 and translationY 0.
                final ObjectAnimator giftOpenedScaleX = ObjectAnimator.ofFloat(binding2.giftOpened, View.SCALE_X, 1.0f);
                final ObjectAnimator giftOpenedScaleY = ObjectAnimator.ofFloat(binding2.giftOpened, View.SCALE_Y, 1.0f);
                final ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(binding2.logo, View.SCALE_X, 1.0f);
                final ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(binding2.logo, View.SCALE_Y, 1.0f);
                final ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(binding2.description, View.ALPHA, 1.0f);
                final ObjectAnimator titleTranslation = ObjectAnimator.ofFloat(binding2.description, View.TRANSLATION_Y, 0.0f);
                giftOpenedScaleX.setInterpolator(interpolator);
                giftOpenedScaleY.setInterpolator(interpolator);
                logoScaleX.setInterpolator(interpolator);
                logoScaleY.setInterpolator(interpolator);
                // playTogether starts all six animators at the same moment when the set starts.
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
            // The listener is added before playAnimation so it is in place for the end of the
            // card's first run.
            card.addAnimatorListener(new CardAnimationListener(card, binding));

            binding.card.playAnimation();
            // Card and confetti start right after the set, so the Lottie animations overlap the
            // scale-in.
            binding.confetti.playAnimation();
            final LottieAnimationView confetti = binding.confetti;
            confetti.addAnimatorListener(new ConfettiAnimationListener(confetti, binding));
            // The sound plays only when MediaPlayer.create succeeded.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

            // Both buttons share the ClickListener type, which receives this fragment and a
            // different integer for each button.
            binding.nextBtn.setOnClickListener(new ClickListener(this, 0));
            binding.backBtn.setOnClickListener(new ClickListener(this, 1));

            // This second read returns the instance the lazy cached above.
            Objects.requireNonNull(getViewModel());
        }
    }

    /**
     * @param inflater via which the binding has to be inflated
     * @param container which we have to use by the binding
     * @return the view binding of the gift layout
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the container only supplies layout parameters; the view is not
        // attached here.
        final View root = inflater.inflate(R.layout.fragment_gift, container, false);

        // id is moved on before each lookup, so when one returns null the exception below names
        // that view. For example, a layout without card leaves id at R.id.card. Lookups stop at
        // the first missing view.
        int id = R.id.backBtn;
        final ImageView backBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.backBtn);
        if (backBtn != null) {
            id = R.id.card;
            final LottieAnimationView card = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.card);
            if (card != null) {
                id = R.id.confetti;
                final LottieAnimationView confetti = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.confetti);
                if (confetti != null) {
                    id = R.id.description;
                    final TextView description = (TextView) ViewBindings.findChildViewById(root, R.id.description);
                    if (description != null) {
                        id = R.id.giftBottom;
                        final Guideline giftBottom = (Guideline) ViewBindings.findChildViewById(root, R.id.giftBottom);
                        if (giftBottom != null) {
                            id = R.id.giftOpened;
                            final ImageView giftOpened = (ImageView) ViewBindings.findChildViewById(root, R.id.giftOpened);
                            if (giftOpened != null) {
                                id = R.id.giftTop;
                                final Guideline giftTop = (Guideline) ViewBindings.findChildViewById(root, R.id.giftTop);
                                if (giftTop != null) {
                                    id = R.id.logo;
                                    final ImageView logo = (ImageView) ViewBindings.findChildViewById(root, R.id.logo);
                                    if (logo != null) {
                                        id = R.id.nextBtn;
                                        final Button nextBtn = (Button) ViewBindings.findChildViewById(root, R.id.nextBtn);
                                        if (nextBtn != null) {
                                            id = R.id.progressBar;
                                            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.title;
                                                final TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                                if (title != null) {
                                                    id = R.id.viewFlipper;
                                                    final ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(root, R.id.viewFlipper);
                                                    if (viewFlipper != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with a different root type throws
                                                        // ClassCastException here.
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
        // Reached only when a lookup returned null; the message gives the resource name of that
        // view's ID.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final GiftViewModel getViewModel() {
        // The first call builds or fetches the GiftViewModel; later calls return the cached one.
        return (GiftViewModel) viewModelLazy.getValue();
    }
}
