/*
 * Supplies two bindings for VisitRatingsPageElementViewModel: its fully qualified class name as a
 * String, and a true Boolean under its class key in Hilt's view-model key set.
 */
package app.inventory.ui;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel;

@Module
public final class VisitRatingsModule {

  /**
   * Unqualified String binding with a constant class name, which VisitRatingsViewModelProvider
   * returns after a non-null check.
   */
  @Provides
  public static String provideVisitRatingsViewModel() {
    return "com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel";
  }

  /** Marks VisitRatingsPageElementViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(VisitRatingsPageElementViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
