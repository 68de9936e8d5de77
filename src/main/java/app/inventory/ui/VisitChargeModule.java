/*
 * Supplies two bindings for VisitChargePageElementViewModel: its fully qualified class name as a
 * String, and a true Boolean under its class key in Hilt's view-model key set.
 */
package app.inventory.ui;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel;

@Module
public final class VisitChargeModule {

  /**
   * Unqualified String binding with a constant class name, which VisitChargeViewModelProvider
   * returns after a non-null check.
   */
  @Provides
  public static String provideVisitChargeViewModel() {
    return "com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel";
  }

  /** Marks VisitChargePageElementViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(VisitChargePageElementViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
