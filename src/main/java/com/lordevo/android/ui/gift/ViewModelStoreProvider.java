package com.lordevo.android.ui.gift;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.u0_2;

import d9.c_2;

import m9.a_2;

import n9.g_2;

public final class ViewModelStoreProvider extends g_2 implements a_2 {
    public final c_2 viewModelOwner;

    @Override
    public Object a() {
        // Recomputed on every call from the owner resolved through viewModelOwner; nothing is
        // cached here.
        final u0_2 store = l0_2.a(this.viewModelOwner).x();
        return store;
    }

    public ViewModelStoreProvider(c_2 viewModelOwner) {
        super(0);
        this.viewModelOwner = viewModelOwner;
    }
}
