/*
 * Kotlin no-argument function that returns the held activity's ViewModelStore on each call.
 * CardScanningActivity uses it as the store producer for its lazily created view model, so the
 * store is fetched only when the view model is first resolved.
 */
package com.rallazo.app.ui.admc_card_scanning.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }

    public final ViewModelStore getViewModelStore() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Fails fast if the activity gives back a null store instead of passing null to the lazy
        // view model.
        Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
}
