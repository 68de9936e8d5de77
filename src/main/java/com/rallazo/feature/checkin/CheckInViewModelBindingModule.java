/*
 * Maps CheckInViewModel's class to its injected instance, typed as ViewModel, so Hilt's factory
 * can build it.
 */
package com.rallazo.feature.checkin;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds CheckInViewModel into Hilt's view-model map.
 */
@Module
public abstract class CheckInViewModelBindingModule {
    /**
     * Dagger supplies the CheckInViewModel argument and uses it as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(CheckInViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindCheckInViewModel(CheckInViewModel viewModel);
}
