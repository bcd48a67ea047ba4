/*
 * Binds the scanner layout in two steps. inflate builds fragment_qr_scanner without attaching it
 * to the parent, and the constructor then finds each view by id. Three included parts are wrapped
 * in nested classes that look up their own children, so QrScannerFragment reaches views such as
 * include.scanLine or bottomSheet.errorGrp.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lordevo.android.utils.customviews.CustomGradientView;
import com.lordevo.android.utils.customviews.HoleView;
import com.lordevo.android.utils.customviews.RoundedRectangeProgressBar;
import com.socialprofitmachine.R;

/** The scanner screen's binding, with one binding for each of its parts. */
public final class QrScannerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Overlay include;
    public final Progress progress;
    public final BottomSheet bottomSheet;
    public final TextView permission;

    private QrScannerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each part's views are looked up inside that part's root, so ids such as text or bar are
        // resolved within that part rather than across the whole screen.
        this.include = new Overlay(rootView.findViewById(R.id.include));
        this.progress = new Progress(rootView.findViewById(R.id.progress));
        this.bottomSheet = new BottomSheet(rootView.findViewById(R.id.bottomSheet));
        this.permission = rootView.findViewById(R.id.permission);
    }

    public static QrScannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the view is returned for the caller to add, which BaseFragment
        // does by returning getRoot from onCreateView.
        return new QrScannerBinding((FrameLayout) inflater.inflate(R.layout.fragment_qr_scanner, parent, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The scan window: overlay with its hole, corners, scan line and messages. */
    public static final class Overlay {
        public final HoleView overlay;
        public final CustomGradientView corners;
        public final TextView scanMessage;
        public final TextView hint;
        /**
         * scanLine is the view that QrScannerFragment moves up and down by translationY.
         */
        public final LottieAnimationView scanLine;

        /**
         * Package-private, so only QrScannerBinding creates these parts.
         */
        Overlay(View root) {
            overlay = root.findViewById(R.id.overlay);
            corners = root.findViewById(R.id.corners);
            scanMessage = root.findViewById(R.id.scanMessage);
            hint = root.findViewById(R.id.hint);
            scanLine = root.findViewById(R.id.scanLine);
        }
    }

    /** The count of unlocked pages and its bar. */
    public static final class Progress {
        public final TextView text;
        public final RoundedRectangeProgressBar bar;

        Progress(View root) {
            text = root.findViewById(R.id.text);
            bar = root.findViewById(R.id.bar);
        }
    }

    /** Loading, error and the book's items. */
    public static final class BottomSheet {
        public final ProgressBar indeterminateProgress;
        /**
         * errorGrp is the text view the fragment fills with an error's message and then makes
         * visible.
         */
        public final TextView errorGrp;
        public final View bookItems;

        BottomSheet(View root) {
            indeterminateProgress = root.findViewById(R.id.indeterminateProgress);
            errorGrp = root.findViewById(R.id.errorGrp);
            bookItems = root.findViewById(R.id.bookItems);
        }
    }
}
