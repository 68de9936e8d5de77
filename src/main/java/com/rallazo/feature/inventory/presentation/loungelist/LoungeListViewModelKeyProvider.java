package com.rallazo.feature.inventory.presentation.loungelist;

import javax.inject.Provider;

import checks.NullChecks;

public final class LoungeListViewModelKeyProvider implements Provider {
    /**
     * Must return the same key as LoungeListViewModelKeyModule.provideViewModelKey().
     */
    public static String provideViewModelKey() {
        return NullChecks.requireNonNull(LoungeListViewModelKeyModule.provideViewModelKey());
    }
}
