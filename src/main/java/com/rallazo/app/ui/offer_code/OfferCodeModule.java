/*
 * Adds OfferCodeViewModel to Hilt's view-model map under its class key.
 */
package com.rallazo.app.ui.offer_code;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds OfferCodeViewModel into Hilt's view-model map.
 */
@Module
public abstract class OfferCodeModule {
    @Binds
    @IntoMap
    @ClassKey(OfferCodeViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindOfferCodeViewModel(OfferCodeViewModel viewModel);
}
