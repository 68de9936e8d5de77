/*
 * Dagger module that adds QuaroVanPageElementViewModel to Hilt's view-model map under its class
 * key.
 */
package app.quarovan.di;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds QuaroVanPageElementViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class QuaroVanModule {
    @Binds
    @IntoMap
    @ClassKey(QuaroVanPageElementViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindQuaroVanViewModel(QuaroVanPageElementViewModel viewModel);
}
