package com.lordevo.android.ui.gift;

import androidx.lifecycle.q0_2;

/**
 * Holds no state; it gives GiftFragment's ViewModel lookup a type to create.
 */
public final class GiftViewModel extends q0_2 {
}
