package com.rallazo.app.ui.lounge_review;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class LoungeReviewFragmentAltMembersInjector implements
    MembersInjector<LoungeFeedbackFragment> {
    public static void injectDependency(LoungeFeedbackFragment instance, EventTracker analytics) {
        // Plain field write, so analytics must stay non-private and non-final.
        instance.analytics = analytics;
    }


}
