package com.rallazo.feature.nearby;

import dagger.Module;
import dagger.Provides;

@Module
public final class NearbyViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // A class name held as a plain string. Renaming that class does not update it.
        return "com.rallazo.feature.nearby.LocationGrantViewModel";
    }
}
