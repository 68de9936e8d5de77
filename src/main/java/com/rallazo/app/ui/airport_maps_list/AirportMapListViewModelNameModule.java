/*
 * Dagger module for AirportMapListViewModel: it supplies the view model's fully qualified class
 * name as a String and registers the class in Hilt's key set of view models its factory may build.
 */
package com.rallazo.app.ui.airport_maps_list;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@Module
public final class AirportMapListViewModelNameModule {
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.airport_maps_list.AirportMapListViewModel";
    }

    /** Marks AirportMapListViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(AirportMapListViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
