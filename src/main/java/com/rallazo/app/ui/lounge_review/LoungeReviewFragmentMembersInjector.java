package com.rallazo.app.ui.lounge_review;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class LoungeReviewFragmentMembersInjector implements
    MembersInjector<CustomerSentimentFragment> {
    public static void injectDependency(CustomerSentimentFragment instance, EventTracker analytics) {
        // Assigns the field directly, so analytics cannot be private or final.
        instance.analytics = analytics;
    }


}
