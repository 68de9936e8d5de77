/*
 * Hook through which HiltOffersFragment's generated component injects ActiveOfferListFragment.
 */
package com.rallazo.app.ui.offers.view;

public interface OffersFragmentInjector {
    void injectOffersFragment(ActiveOfferListFragment activeOfferListFragment);
}
