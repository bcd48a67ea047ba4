package com.lordevo.android.ui.gift;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // Casts the produced owner to ViewModelStoreOwner; throws ClassCastException if it is not one.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
