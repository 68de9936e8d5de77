package com.rallazo.app.ui.offer_code;

import dagger.MembersInjector;

public final class OfferCodeActivityMembersInjector implements MembersInjector<OfferCodeActivity> {
  /**
   * Assigns voucherFragmentFactory directly, so that field must not be private in
   * OfferCodeActivity.
   */
  public static void injectDependency(OfferCodeActivity instance,
      OfferCodeFragmentFactory dependency) {
    instance.voucherFragmentFactory = dependency;
  }
}
