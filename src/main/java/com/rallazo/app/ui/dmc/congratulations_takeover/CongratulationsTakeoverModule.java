/*
 * Lets Hilt's view-model factory construct CongratulationsTakeoverViewModel through Dagger so that
 * its constructor dependencies are supplied.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds CongratulationsTakeoverViewModel into Hilt's view-model map.
 */
@Module
public abstract class CongratulationsTakeoverModule {

    /**
     * The class key together with the HiltViewModelMap qualifier places this binding in the map
     * that Hilt's view-model factory looks up.
     */
    @Binds
    @IntoMap
    @ClassKey(CongratulationsTakeoverViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindCongratulationsTakeoverViewModel(CongratulationsTakeoverViewModel viewModel);
}
