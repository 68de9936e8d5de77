/*
 * Supplies two bindings for ActiveOfferListViewModel: a String holding its fully qualified class
 * name, and a key-set entry that flags its class to Hilt.
 */
package app.offercard;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.offers.viewmodel.ActiveOfferListViewModel;

@Module
public final class ActiveOfferListViewModelNameModule {

    @Provides
    public static String getActiveOfferListViewModelClassName() {
        // The literal must match the view model's fully qualified name. Moving or renaming the
        // class without editing it leaves a stale name.
        return "com.rallazo.app.ui.offers.viewmodel.ActiveOfferListViewModel";
    }

    /** Marks ActiveOfferListViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(ActiveOfferListViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
