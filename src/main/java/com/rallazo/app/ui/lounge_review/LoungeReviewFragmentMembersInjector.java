/*
 * Sets the analytics field of a CustomerSentimentFragment from an EventTracker provider.
 * injectMembers pulls one tracker from the provider and hands it to the static injectDependency,
 * which callers can also use directly with a tracker they already have.
 */
package com.rallazo.app.ui.lounge_review;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class LoungeReviewFragmentMembersInjector implements
    MembersInjector<CustomerSentimentFragment> {
    /**
     * Queried once per injectMembers call, so each fragment receives whatever instance the
     * provider returns at that moment.
     */
    private final Provider<EventTracker> analyticsProvider;

    public LoungeReviewFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(CustomerSentimentFragment instance) {
        injectDependency(instance, analyticsProvider.get());
    }

    public static void injectDependency(CustomerSentimentFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }


}
