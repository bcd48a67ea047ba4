package com.lordevo.android.ui;

import activity.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentContainerView;

import com.socialprofitmachine.R;

import databinding.ActivityMainBinding;

import j0.k0_2;

import util.SplashProvider;

public final class MainActivity extends BaseActivity implements SplashProvider {

    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the theme applies to views inflated afterwards.
        setTheme(R.style.Theme_QRCodeScanner_Home);
        super.onCreate(savedInstanceState);
        final View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always names the view being looked up, so the exception reports the first one that is
        // missing.
        int id = R.id.nav_host_fragment;
        final FragmentContainerView navHostFragment = (FragmentContainerView) i_2.d(root, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            id = R.id.splash;
            final View splash = i_2.d(root, R.id.splash);
            if (splash != null) {
                final FrameLayout rootLayout = (FrameLayout) root;
                binding = new ActivityMainBinding(rootLayout, navHostFragment, splash);
                setContentView(rootLayout);
                k0_2.a(getWindow(), false);
                return;
            }
        }
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getSplashView() {
        return binding.splash;
    }
}
