package app.alert.di;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.rebranded_homepage.view.migration.HSBCAlertViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the migration alert's view model into Hilt's view-model map; being abstract, it is never
 * instantiated.
 */
@dagger.Module
public abstract class AlertModule {
    @Binds
    @IntoMap
    @ClassKey(HSBCAlertViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindAlertViewModel(HSBCAlertViewModel viewModel);
}
