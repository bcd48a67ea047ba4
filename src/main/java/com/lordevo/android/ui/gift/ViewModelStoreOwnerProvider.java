package com.lordevo.android.ui.gift;

import androidx.lifecycle.v0_2;

import m9.a_2;

import n9.g_2;

public final class ViewModelStoreOwnerProvider extends g_2 implements a_2 {
    public final a_2 ownerProducer;

    @Override
    public Object a() {
        // Casts the produced owner to v0_2; throws ClassCastException if it is not one.
        return (v0_2) this.ownerProducer.a();
    }

    public ViewModelStoreOwnerProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
