package offerdetails.di;

import util.StringUtils;

import javax.inject.Provider;

/**
 * Calls the module's static method directly, with no component. Nothing is cached between get
 * calls.
 */
public final class OfferDetailsViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return createInstance();
  }

  public static String createInstance() {
    return StringUtils.checkNotNullFromProvides(OfferDetailsViewModelNameModule.provideViewModelName());
  }
}
