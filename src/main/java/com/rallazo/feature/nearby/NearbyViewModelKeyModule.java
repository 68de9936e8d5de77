/*
 * Provides the fully qualified class name of LocationGrantViewModel as a String, plus a true entry
 * for that class in the Hilt view-model key set.
 */
package com.rallazo.feature.nearby;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class NearbyViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // The name is hard-coded, so it does not follow a rename or move of the class.
        return "com.rallazo.feature.nearby.LocationGrantViewModel";
    }

    /** Puts LocationGrantViewModel in Hilt's view-model key set (its binding is in NearbyModule). */
    @Provides @IntoMap @ClassKey(LocationGrantViewModel.class) @HiltViewModelMap.KeySet
    static Boolean provideViewModelKeySet() {
        return true;
    }
}
