package app.dalravan;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.dalravan.DalraVanViewModel;

/**
 * Binds DalraVanViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class DalraVanModule {

    @Binds
    @IntoMap
    @ClassKey(DalraVanViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindDalraVanViewModel(DalraVanViewModel viewModel);
}
