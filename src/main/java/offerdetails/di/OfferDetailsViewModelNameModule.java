/*
 * Provides the view model's fully qualified class name as a String, and adds a true entry keyed by
 * OfferDetailsViewModel's class to Hilt's key-set multibinding.
 */
package offerdetails.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel;

@Module
public final class OfferDetailsViewModelNameModule {

  @Provides
  public static String provideViewModelName() {
    // This is a string literal, so renaming or moving the class does not change it.
    return "com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel";
  }

  /** Marks OfferDetailsViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(OfferDetailsViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    // Only the map key matters to the key set; the value is always true.
    return true;
  }
}
