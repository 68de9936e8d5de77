package offerdetails.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class OfferDetailsViewModelNameModule {

  /**
   * This is an unqualified String binding. Any other unqualified String provider in the same
   * component is a duplicate-binding error.
   */
  @Provides
  public static String provideViewModelName() {
    return "com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel";
  }
}
