package com.lordevo.android.ui.gift;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.v0_2;

import d9.c_2;

import m9.a_2;

import n9.g_2;

public final class ViewModelFactoryProvider extends g_2 implements a_2 {
    public final n_2 fragment;
    public final c_2 viewModelOwner;

    @Override
    public Object a() {
        final v0_2 storeOwner = l0_2.a(this.viewModelOwner);
        final k_2 owner;
        if (storeOwner instanceof k_2) {
            owner = (k_2) storeOwner;
        } else {
            owner = null;
        }

        // The assignment inside the condition keeps owner.p() when it is non-null. Only a null
        // result or a non-k_2 owner falls through to the fragment's p().
        s0_2.b_2 factory;
        // Fall back to the fragment's factory when the owner has no default one
        if (owner == null || (factory = owner.p()) == null) {
            factory = this.fragment.p();
        }
        return factory;
    }

    public ViewModelFactoryProvider(n_2 fragment, c_2 viewModelOwner) {
        super(0);
        this.fragment = fragment;
        this.viewModelOwner = viewModelOwner;
    }
}
