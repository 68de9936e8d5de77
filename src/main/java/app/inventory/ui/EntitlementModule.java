package app.inventory.ui;

import dagger.Module;
import dagger.Provides;

@Module
public final class EntitlementModule {

  @Provides
  public static String provideEntitlementViewModel() {
    // A fully qualified class name as plain text; moving that class won't update it.
    return "com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel";
  }

}
