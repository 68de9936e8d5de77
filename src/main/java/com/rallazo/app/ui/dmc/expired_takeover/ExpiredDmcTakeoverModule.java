/*
 * Lets Hilt's view-model factory build ExpiredDmcTakeoverViewModel through Dagger so its
 * constructor dependencies are supplied.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ExpiredDmcTakeoverViewModel into Hilt's view-model map.
 */
@Module
public abstract class ExpiredDmcTakeoverModule {

    /**
     * The binding lands in the HiltViewModelMap-qualified map under this class key, which is where
     * the factory looks it up.
     */
    @Binds
    @IntoMap
    @ClassKey(ExpiredDmcTakeoverViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindExpiredDmcTakeoverViewModel(ExpiredDmcTakeoverViewModel viewModel);
}
