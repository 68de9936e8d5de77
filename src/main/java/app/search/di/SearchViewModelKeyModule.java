/*
 * Gives SearchViewModel a class-name string key and a true entry in Hilt's view-model key set,
 * marking it as a class the factory may build.
 */
package app.search.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.search.viewmodel.SearchViewModel;

@Module
public final class SearchViewModelKeyModule {
  @Provides
  public static String provideSearchViewModelKey() {
    // Matches the imported class's fully qualified name; renaming or moving that class leaves this
    // text unchanged.
    return "com.rallazo.app.ui.search.viewmodel.SearchViewModel";
  }

  /** Marks SearchViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(SearchViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
