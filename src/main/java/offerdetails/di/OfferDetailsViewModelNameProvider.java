/*
 * String provider that returns the name from OfferDetailsViewModelNameModule, checking on each get
 * that it is not null.
 */
package offerdetails.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDetailsViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return createInstance();
  }

  public static String createInstance() {
    return Preconditions.checkNotNullFromProvides(OfferDetailsViewModelNameModule.provideViewModelName());
  }
}
