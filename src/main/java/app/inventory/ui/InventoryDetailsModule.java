package app.inventory.ui;

import dagger.Module;
import dagger.Provides;

@Module
public final class InventoryDetailsModule {

  @Provides
  public static String provideInventoryDetailsViewModel() {
    // A fully qualified class name as plain text; moving that class won't update it.
    return "com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel";
  }

}
