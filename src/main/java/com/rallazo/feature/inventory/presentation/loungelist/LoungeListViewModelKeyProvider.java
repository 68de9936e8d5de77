/*
 * Wraps the String key from LoungeListViewModelKeyModule as a Provider; get and the static method
 * both return it after a non-null check.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoungeListViewModelKeyProvider implements Provider {
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(LoungeListViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }
}
