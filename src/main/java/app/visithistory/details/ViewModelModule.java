/*
 * Abstract Dagger module: Dagger implements the @Binds method itself, so the module needs no body
 * or instance.
 */
package app.visithistory.details;

import androidx.lifecycle.ViewModel;
import com.rallazo.feature.visithistory.ui.details.HistoryDetailsViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Module;

/**
 * Binds HistoryDetailsViewModel into Hilt's view-model map.
 */
@Module
public abstract class ViewModelModule {
    /**
     * Uses the same class key as the key-set entry in ViewModelClassNameModule; keep both keys on
     * the same class.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindHistoryDetailsViewModel(HistoryDetailsViewModel viewModel);
}
