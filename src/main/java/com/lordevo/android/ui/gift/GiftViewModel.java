/*
 * Empty ViewModel that GiftFragment only fetches through its lazy.
 */
package com.lordevo.android.ui.gift;

import androidx.lifecycle.ViewModel;

public final class GiftViewModel extends ViewModel {
}
