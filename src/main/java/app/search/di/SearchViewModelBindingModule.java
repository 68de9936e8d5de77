package app.search.di;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.search.viewmodel.SearchViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds SearchViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class SearchViewModelBindingModule {
  @Binds
  @IntoMap
  @ClassKey(SearchViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindSearchViewModel(SearchViewModel viewModel);
}
