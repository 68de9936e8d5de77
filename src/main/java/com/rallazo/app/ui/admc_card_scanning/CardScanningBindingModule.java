/*
 * Puts CardScanningViewModel into the map that Hilt's view-model factory draws from, keyed by its
 * class, so asking a ViewModelProvider for that class yields the injected instance.
 */
package com.rallazo.app.ui.admc_card_scanning;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.admc_card_scanning.viewmodel.CardScanningViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Binds CardScanningViewModel into Hilt's view-model map. */
@Module
public abstract class CardScanningBindingModule {
    /**
     * Dagger fills the entry through the view model's Inject constructor.
     */
    @Binds
    @IntoMap
    @ClassKey(CardScanningViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindCardScanningViewModel(CardScanningViewModel viewModel);
}
