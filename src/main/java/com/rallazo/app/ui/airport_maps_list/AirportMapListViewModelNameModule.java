package com.rallazo.app.ui.airport_maps_list;

import dagger.Module;
import dagger.Provides;

@Module
public final class AirportMapListViewModelNameModule {
    /**
     * Binds the view model's fully qualified class name as a String.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.airport_maps_list.AirportMapListViewModel";
    }
}
