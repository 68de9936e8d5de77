/*
 * Supplies two bindings for InventoryDetailsViewModel: its fully qualified class name as a String,
 * and a true Boolean under its class key in Hilt's view-model key set.
 */
package app.inventory.ui;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel;

@Module
public final class InventoryDetailsModule {

  /**
   * Unqualified String binding with a constant class name, which InventoryDetailsViewModelProvider
   * returns after a non-null check.
   */
  @Provides
  public static String provideInventoryDetailsViewModel() {
    return "com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel";
  }

  /** Marks InventoryDetailsViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(InventoryDetailsViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
