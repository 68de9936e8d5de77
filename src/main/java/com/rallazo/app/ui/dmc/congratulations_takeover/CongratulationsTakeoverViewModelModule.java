/*
 * Provides the congratulations view model's fully qualified class name as a String, and a true
 * flag keyed by that class that puts it in Hilt's key set.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class CongratulationsTakeoverViewModelModule {

    @Provides
	public static String provideViewModelName() {
        // Must match the view model's real package and class name; after a rename or move this
        // string has to be updated by hand.
        return "com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverViewModel";
    }

    /** Marks CongratulationsTakeoverViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(CongratulationsTakeoverViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
