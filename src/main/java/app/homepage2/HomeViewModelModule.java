package app.homepage2;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeViewModelModule {

  /**
   * Unscoped; returns a fixed view-model class name as a string.
   */
  @Provides
  public static String provideViewModelName() {
    return "com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel";
  }
}
