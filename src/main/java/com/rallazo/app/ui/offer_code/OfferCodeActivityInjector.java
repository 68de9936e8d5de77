/*
 * Lets a component inject OfferCodeActivity's fields through injectOfferCodeActivity.
 */
package com.rallazo.app.ui.offer_code;

public interface OfferCodeActivityInjector {
  void injectOfferCodeActivity(OfferCodeActivity offerCodeActivity);
}
