/*
 * Sets the analytics field of a LoungeFeedbackFragment from an EventTracker provider.
 * injectMembers takes one tracker from the provider and passes it to the static injectDependency,
 * which callers can also use with a tracker they already hold.
 */
package com.rallazo.app.ui.lounge_review;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class LoungeReviewFragmentAltMembersInjector implements
    MembersInjector<LoungeFeedbackFragment> {
    /**
     * Queried on each injectMembers call, so each fragment gets whatever instance the provider
     * returns at that time.
     */
    private final Provider<EventTracker> analyticsProvider;

    public LoungeReviewFragmentAltMembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(LoungeFeedbackFragment instance) {
        injectDependency(instance, analyticsProvider.get());
    }

    public static void injectDependency(LoungeFeedbackFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }


}
