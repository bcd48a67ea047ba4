/*
 * Bundles the gift screen's views into fields so that code can reach them directly. The
 * constructor stores each view it is given, and getRoot returns the ConstraintLayout, as
 * ViewBinding requires. The fields are public and final, so a binding keeps the views it was built
 * with for as long as it lives.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentGiftBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final LottieAnimationView card;
    public final LottieAnimationView confetti;
    public final TextView description;
    public final Guideline giftBottom;
    public final ImageView giftOpened;
    public final Guideline giftTop;
    public final ImageView logo;
    public final Button nextBtn;
    public final ProgressBar progressBar;
    public final TextView title;
    /**
     * viewFlipper is the view that ClickListener's action 0 advances with showNext.
     */
    public final ViewFlipper viewFlipper;

    /**
     * Nothing is looked up or inflated here: every view comes from the caller and is stored
     * unchanged.
     */
    public FragmentGiftBinding(ConstraintLayout rootView, ImageView backBtn, LottieAnimationView card,
            LottieAnimationView confetti, TextView description, Guideline giftBottom, ImageView giftOpened,
            Guideline giftTop, ImageView logo, Button nextBtn, ProgressBar progressBar, TextView title,
            ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.card = card;
        this.confetti = confetti;
        this.description = description;
        this.giftBottom = giftBottom;
        this.giftOpened = giftOpened;
        this.giftTop = giftTop;
        this.logo = logo;
        this.nextBtn = nextBtn;
        this.progressBar = progressBar;
        this.title = title;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
