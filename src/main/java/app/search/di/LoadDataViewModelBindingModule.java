package app.search.di;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.search.viewmodel.LoadDataViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds LoadDataViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class LoadDataViewModelBindingModule {
  @Binds
  @IntoMap
  @ClassKey(LoadDataViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindLoadDataViewModel(LoadDataViewModel viewModel);
}
