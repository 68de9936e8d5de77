/*
 * Registers ADMCTakeoverInfoViewModel with Hilt's view-model map by providing its key string and
 * an entry in the key set.
 */
package com.rallazo.app.ui.dmc;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class AdmcTakeoverInfoViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // The string must match the view model's fully qualified class name, and it does not
        // follow renames.
        return "com.rallazo.app.ui.dmc.ADMCTakeoverInfoViewModel";
    }

    /** Marks ADMCTakeoverInfoViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(ADMCTakeoverInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
