/*
 * Provides Dagger bindings for the card-details view model: its fully qualified class name as a
 * String, and a true entry keyed by its class in Hilt's view-model key set.
 */
package app.cardedit;

import com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class CardScanningViewModelModule {
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel";
    }

    /** Marks EditCardDetailsViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(EditCardDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
