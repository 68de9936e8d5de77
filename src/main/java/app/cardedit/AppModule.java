package app.cardedit;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds EditCardDetailsViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
abstract public class AppModule {
    @Binds
    @IntoMap
    @ClassKey(EditCardDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindEditCardDetailsViewModel(EditCardDetailsViewModel viewModel);
}
