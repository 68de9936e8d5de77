/*
 * Hook through which HiltOfferDetailsActivity's generated component injects OfferDetailsActivity.
 */
package com.rallazo.app.ui.offer_details.view;

public interface OfferDetailsActivityInjector {
    void injectOfferDetailsActivity(OfferDetailsActivity offerDetailsActivity);
}
