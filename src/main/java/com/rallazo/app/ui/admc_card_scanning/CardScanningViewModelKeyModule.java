/*
 * Adds CardScanningViewModel's class to the key set that Hilt's view-model factory checks;
 * together with the map entry in CardScanningBindingModule, this lets that factory build the view
 * model.
 */
package com.rallazo.app.ui.admc_card_scanning;

import com.rallazo.app.ui.admc_card_scanning.viewmodel.CardScanningViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class CardScanningViewModelKeyModule {

    /** Marks CardScanningViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(CardScanningViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
