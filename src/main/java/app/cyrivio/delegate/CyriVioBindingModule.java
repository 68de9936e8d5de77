package app.cyrivio.delegate;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds CyriVioPageElementViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@dagger.Module
public abstract class CyriVioBindingModule {
    @Binds
    @IntoMap
    @ClassKey(CyriVioPageElementViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindCyriVioViewModel(CyriVioPageElementViewModel viewModel);
}
