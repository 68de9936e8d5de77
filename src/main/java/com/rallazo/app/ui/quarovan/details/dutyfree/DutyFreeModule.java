package com.rallazo.app.ui.quarovan.details.dutyfree;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds DutyFreeDetailsViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class DutyFreeModule {
    @Binds
    @IntoMap
    @ClassKey(DutyFreeDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindDutyFreeDetailsViewModel(DutyFreeDetailsViewModel viewModel);
}
