/*
 * Hook through which HiltOffersSubFragment's generated component injects OffersListFragment.
 */
package com.rallazo.app.ui.offers.view;

public interface OffersSubFragmentInjector {
    void injectOffersSubFragment(OffersListFragment offersListFragment);
}
