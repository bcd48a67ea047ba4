package fragment;

import android.view.View;

import com.lordevo.android.ui.gift.GiftFragment;

import databinding.FragmentGiftBinding;

/** The gift's buttons: 0 shows the view flipper's next view, 1 goes back as the system back does. */
public final class ClickListener implements View.OnClickListener {
    public final GiftFragment fragment;
    public final int action;

    public ClickListener(GiftFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            ((FragmentGiftBinding) fragment.binding).viewFlipper.showNext();
        } else {
            fragment.requireActivity().onBackPressed();
        }
    }
}
