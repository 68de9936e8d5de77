package app.search.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class SearchViewModelKeyModule {
  /**
   * The key is a literal class name; moving or renaming that class does not update it.
   */
  @Provides
  public static String provideSearchViewModelKey() {
    return "com.rallazo.app.ui.search.viewmodel.SearchViewModel";
  }
}
