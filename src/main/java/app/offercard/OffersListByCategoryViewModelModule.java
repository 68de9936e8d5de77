/*
 * Its @Binds method adds OffersListByCategoryViewModel to a Dagger map keyed by its class and
 * qualified with HiltViewModelMap, which is where Hilt's view-model factory looks it up.
 */
package app.offercard;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds OffersListByCategoryViewModel into Hilt's view-model map.
 */
@Module
public abstract class OffersListByCategoryViewModelModule {
    @Binds
    @IntoMap
    @ClassKey(OffersListByCategoryViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindOffersListByCategoryViewModel(OffersListByCategoryViewModel viewModel);
}
