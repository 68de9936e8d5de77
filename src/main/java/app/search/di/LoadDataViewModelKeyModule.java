package app.search.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoadDataViewModelKeyModule {
  /**
   * The key is a literal class name; moving or renaming that class does not update it.
   */
  @Provides
  public static String provideLoadDataViewModelKey() {
    return "com.rallazo.app.ui.search.viewmodel.LoadDataViewModel";
  }
}
