/*
 * Function0 that resolves the shared owner lazy and returns that owner's ViewModelStore, where
 * GiftFragment's view-model lazy keeps its GiftViewModel; a value that is not an owner throws
 * ClassCastException.
 */
package com.lordevo.android.ui.gift;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy viewModelOwner;

    @Override
    public Object invoke() {
        final ViewModelStore store = ((ViewModelStoreOwner) this.viewModelOwner.getValue()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Lazy viewModelOwner) {
        super(0);
        this.viewModelOwner = viewModelOwner;
    }
}
