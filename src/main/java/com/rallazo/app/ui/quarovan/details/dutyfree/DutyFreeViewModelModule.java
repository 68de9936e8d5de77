/*
 * Adds DutyFreeDetailsViewModel's class key to Hilt's view-model key set, alongside its binding
 * into the view-model map in DutyFreeModule.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Abstract with only a static provider, so Dagger never needs an instance of this module.
 */
@Module
public abstract class DutyFreeViewModelModule {

    /** Marks DutyFreeDetailsViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(DutyFreeDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
