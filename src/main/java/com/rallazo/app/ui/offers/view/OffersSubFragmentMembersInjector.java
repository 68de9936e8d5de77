package com.rallazo.app.ui.offers.view;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class OffersSubFragmentMembersInjector implements MembersInjector<OffersListFragment> {
    /**
     * Writes the field directly, so analytics must stay visible to this package.
     */
    public static void injectMember(OffersListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
