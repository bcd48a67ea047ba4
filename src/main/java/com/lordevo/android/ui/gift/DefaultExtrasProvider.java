/*
 * Function0 used by GiftFragment's view-model lazy to supply CreationExtras: it resolves the
 * shared owner lazy and asks that owner for its default extras.
 */
package com.lordevo.android.ui.gift;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy viewModelOwner;

    @Override
    public Object invoke() {
        // getValue produces the owner on first use and reuses it afterwards; the store and factory
        // providers read this same lazy instance.
        final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.viewModelOwner.getValue();
        CreationExtras extras = null;
        final HasDefaultViewModelProviderFactory owner;
        // Owners that are not HasDefaultViewModelProviderFactory, or that return null extras, fall back to
        // CreationExtras.Empty.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }
        if (owner != null) {
            extras = owner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public DefaultExtrasProvider(Function0 ownerProducer, Lazy viewModelOwner) {
        // super(0) gives the lambda an arity of zero arguments.
        super(0);
        this.viewModelOwner = viewModelOwner;
    }
}
