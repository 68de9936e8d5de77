package com.rallazo.feature.inventory.presentation.loungelist;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoungeListViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // A fully qualified class name held as a plain string. Renaming that class does not update
        // it.
        return "com.rallazo.feature.inventory.presentation.loungelist.LoungeListViewModel";
    }
}
