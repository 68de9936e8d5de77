/*
 * Sets the analytics field of a LoungeReviewFragment from an EventTracker provider. injectMembers
 * gets one tracker from the provider and passes it to the static injectDependency, which callers
 * can also use with a tracker they already hold.
 */
package com.rallazo.app.ui.lounge_review_view;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

public final class ViewRatingFragmentMembersInjector implements
    MembersInjector<LoungeReviewFragment> {
    /**
     * Queried on each injectMembers call, so each fragment gets whatever instance the provider
     * returns at that time.
     */
    private final Provider<EventTracker> analyticsProvider;

    public ViewRatingFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(LoungeReviewFragment instance) {
        injectDependency(instance, analyticsProvider.get());
    }

    public static void injectDependency(LoungeReviewFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }


}
