package com.lordevo.android.ui.gift;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy viewModelOwner;

    @Override
    public Object invoke() {
        final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.viewModelOwner.getValue();
        final HasDefaultViewModelProviderFactory owner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }

        // The assignment inside the condition keeps the owner's factory when it is non-null. Only a
        // null result or an owner without a default factory falls through to the fragment's.
        ViewModelProvider.Factory factory;
        // Fall back to the fragment's factory when the owner has no default one
        if (owner == null || (factory = owner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy viewModelOwner) {
        super(0);
        this.fragment = fragment;
        this.viewModelOwner = viewModelOwner;
    }
}
