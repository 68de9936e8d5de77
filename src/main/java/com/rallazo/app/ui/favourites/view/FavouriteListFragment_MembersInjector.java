/*
 * Sets the analyticsTracker field of a FavouriteListFragment. injectMembers takes a value from the
 * provider on each call and hands it to the static setter, which can also be called directly with
 * a ready tracker.
 */
package com.rallazo.app.ui.favourites.view;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteListFragment_MembersInjector implements MembersInjector<FavouriteListFragment> {

    private final Provider<EventTracker> analyticsProvider;

    public FavouriteListFragment_MembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(FavouriteListFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(FavouriteListFragment instance, EventTracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
