/*
 * Injection hook for OffersListByCategoryActivity, called by its generated Hilt base class.
 */
package com.rallazo.app.ui.offers.view;

public interface OffersListByCategoryInjector {
    void injectOffersListByCategoryActivity(OffersListByCategoryActivity offersListByCategoryActivity);
}
