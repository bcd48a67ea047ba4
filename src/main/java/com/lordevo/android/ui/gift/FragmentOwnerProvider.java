package com.lordevo.android.ui.gift;

import androidx.fragment.app.n_2;

import m9.a_2;

import n9.g_2;

/**
 * Returns the fragment itself as the owner that the ViewModel lookup chain starts from.
 */
public final class FragmentOwnerProvider extends g_2 implements a_2 {
    public final n_2 fragment;

    public FragmentOwnerProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment;
    }
}
