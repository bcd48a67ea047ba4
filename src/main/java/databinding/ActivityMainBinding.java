/*
 * Holds the main activity's root FrameLayout, its fragment container and its splash view, all
 * handed in by the caller; getRoot returns the root, as ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView navHostFragment;
    public final View splash;

    public ActivityMainBinding(FrameLayout rootView, FragmentContainerView navHostFragment, View splash) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.splash = splash;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
