/*
 * Dagger module with one abstract binding that makes an OfferDetailsViewModel available as a plain
 * ViewModel; it has no factory code of its own.
 */
package offerdetails.di;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds OfferDetailsViewModel into Hilt's view-model map.
 */
@Module
public abstract class OfferDetailsModule {
    @Binds
    @IntoMap
    @ClassKey(OfferDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindOfferDetailsViewModel(OfferDetailsViewModel viewModel);
}
