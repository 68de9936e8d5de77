package app.inventory.ui;

import dagger.Module;
import dagger.Provides;

@Module
public final class VisitRatingsModule {

  @Provides
  public static String provideVisitRatingsViewModel() {
    // A fully qualified class name as plain text; moving that class won't update it.
    return "com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel";
  }

}
