/*
 * The host drives it: performShow attaches it, adds the view from onCreateView and moves its
 * lifecycle to resumed, and performDestroy removes that view, destroys the lifecycle and clears
 * the ViewModels.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/*
 * Stand-in for the AndroidX fragment library, whose resources can't be linked here: a fragment on
 * the real lifecycle classes, hosted and driven by FragmentContainerView. Activity results and
 * permission results reach it through its host activity.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Context context;
    private View view;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike AndroidX, whose fragments default to a SavedStateViewModelFactory, this stub uses
        // NewInstanceFactory, which builds only ViewModels with a no-argument constructor.
        return new ViewModelProvider.NewInstanceFactory();
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public final Context getContext() {
        return context;
    }

    public final Context requireContext() {
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Activity requireActivity() {
        return (Activity) requireContext();
    }

    public final View getView() {
        return view;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissions(permissions, requestCode);
    }

    /** Attaches, creates and resumes the fragment, its view added to the container. */
    final void performShow(Context context, ViewGroup container) {
        this.context = context;
        onAttach(context);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        view = onCreateView(LayoutInflater.from(context), container, null);
        if (view != null) {
            container.addView(view);
            onViewCreated(view, null);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /** Removes the view and destroys the fragment with its ViewModels. */
    final void performDestroy(ViewGroup container) {
        if (view != null) {
            container.removeView(view);
            onDestroyView();
            view = null;
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        viewModelStore.clear();
        onDestroy();
    }
}
