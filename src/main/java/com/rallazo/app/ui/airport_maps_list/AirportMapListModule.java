package com.rallazo.app.ui.airport_maps_list;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Binds AirportMapListViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class AirportMapListModule {
    @Binds
    @IntoMap
    @ClassKey(AirportMapListViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindAirportMapListViewModel(AirportMapListViewModel viewModel);
}
