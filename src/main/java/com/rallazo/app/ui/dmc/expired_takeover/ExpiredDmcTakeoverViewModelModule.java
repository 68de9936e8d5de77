/*
 * Provides the expired takeover view model's fully qualified class name, and a true flag keyed by
 * that class that adds it to Hilt's key set.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class ExpiredDmcTakeoverViewModelModule {

    @Provides
    public static String provideViewModelName() {
        // Must match the view model's real package and class name; moving or renaming the class
        // requires changing this string.
        return "com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverViewModel";
    }

    /** Marks ExpiredDmcTakeoverViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(ExpiredDmcTakeoverViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
