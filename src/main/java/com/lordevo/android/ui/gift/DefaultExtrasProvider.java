package com.lordevo.android.ui.gift;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0_2;

import d9.c_2;

import m9.a_2;

import n9.g_2;

public final class DefaultExtrasProvider extends g_2 implements a_2 {
    public final c_2 viewModelOwner;

    @Override
    public Object a() {
        final v0_2 storeOwner = l0_2.a(this.viewModelOwner);
        x0.a_2 extras = null;
        final k_2 owner;
        // Owners that are not k_2, or that return null extras, fall back to x0.a_2.a_3.b.
        if (storeOwner instanceof k_2) {
            owner = (k_2) storeOwner;
        } else {
            owner = null;
        }
        if (owner != null) {
            extras = owner.q();
        }
        return extras == null ? x0.a_2.a_3.b : extras;
    }

    public DefaultExtrasProvider(a_2 ownerProducer, c_2 viewModelOwner) {
        super(0);
        this.viewModelOwner = viewModelOwner;
    }
}
