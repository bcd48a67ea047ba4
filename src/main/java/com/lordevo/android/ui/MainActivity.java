/*
 * Host activity that inflates its layout by hand and checks that the fragment container and splash
 * view exist. It then draws edge to edge, and hands the splash view to SplashProvider callers.
 * Activity results and permission results go to the container's fragment.
 */
package com.lordevo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.socialprofitmachine.R;

import databinding.ActivityMainBinding;

import util.SplashProvider;

public final class MainActivity extends BaseActivity implements SplashProvider {

    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The home theme is set before super.onCreate so it applies before the window's views are
        // built.
        setTheme(R.style.Theme_QRCodeScanner_Home);
        super.onCreate(savedInstanceState);
        final View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always names the view being looked up, so the exception below reports the first
        // missing one; for example, it reports the splash ID when only the container is found.
        int id = R.id.nav_host_fragment;
        final FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            id = R.id.splash;
            final View splash = ViewBindings.findChildViewById(root, R.id.splash);
            if (splash != null) {
                final FrameLayout rootLayout = (FrameLayout) root;
                binding = new ActivityMainBinding(rootLayout, navHostFragment, splash);
                setContentView(rootLayout);
                // With false, the window stops insetting its content for the system bars, so the
                // layout draws behind them.
                getWindow().setDecorFitsSystemWindows(false);
                return;
            }
        }
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getSplashView() {
        // binding is set only in onCreate, so a call before that throws NullPointerException.
        return binding.splash;
    }

    // The hosted fragment asked for these results; they are handed on to it.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.navHostFragment.getFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the activity's own handling, in the same way as activity results.
        binding.navHostFragment.getFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
