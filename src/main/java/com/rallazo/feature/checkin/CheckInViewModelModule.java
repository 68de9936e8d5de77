/*
 * Registers CheckInViewModel's class in Hilt's key set, the counterpart of
 * CheckInViewModelBindingModule's map entry.
 */
package com.rallazo.feature.checkin;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Marks CheckInViewModel as one that Hilt's view-model factory builds.
 */
@Module
public abstract class CheckInViewModelModule {
    /**
     * Static, so Dagger calls it without instantiating the abstract module.
     */
    @Provides
    @IntoMap
    @ClassKey(CheckInViewModel.class)
    @HiltViewModelMap.KeySet
    static Boolean isHiltViewModel() {
        return true;
    }
}
