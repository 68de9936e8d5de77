/*
 * Its @Binds method adds ActiveOfferListViewModel to a Dagger map keyed by its class and qualified
 * with HiltViewModelMap, which is where Hilt's view-model factory looks it up.
 */
package app.offercard;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.offers.viewmodel.ActiveOfferListViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ActiveOfferListViewModel into Hilt's view-model map.
 */
@Module
public abstract class ActiveOfferListViewModelModule {
    @Binds
    @IntoMap
    @ClassKey(ActiveOfferListViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindActiveOfferListViewModel(ActiveOfferListViewModel viewModel);
}
