/*
 * Sets the analytics field of an OffersListFragment. injectMembers draws an EventTracker from the
 * provider on each call. The static injectMember sets the field with a tracker the caller already
 * holds.
 */
package com.rallazo.app.ui.offers.view;

import dagger.MembersInjector;

import analytics.EventTracker;

import javax.inject.Provider;

public final class OffersSubFragmentMembersInjector implements MembersInjector<OffersListFragment> {
    private final Provider<EventTracker> analyticsProvider;

    public OffersSubFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(OffersListFragment instance) {
        injectMember(instance, analyticsProvider.get());
    }

    public static void injectMember(OffersListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
