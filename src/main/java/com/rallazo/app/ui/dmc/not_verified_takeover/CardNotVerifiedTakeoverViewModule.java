/*
 * The method is abstract and has no body. With @Binds, the injected
 * CardNotVerifiedTakeoverViewModel instance itself becomes the map value, typed as ViewModel and
 * keyed by its class.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds CardNotVerifiedTakeoverViewModel into Hilt's view-model map.
 */
@Module
public abstract class CardNotVerifiedTakeoverViewModule {

    @Binds
    @IntoMap
    @ClassKey(CardNotVerifiedTakeoverViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindCardNotVerifiedTakeoverViewModel(CardNotVerifiedTakeoverViewModel viewModel);
}
