package com.rallazo.app.ui.lounge_review_view;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class ViewRatingFragmentMembersInjector implements
    MembersInjector<ViewRatingFragment> {
    public static void injectDependency(ViewRatingFragment instance, EventTracker analytics) {
        // Assigns the field directly, so analytics cannot be private or final.
        instance.analytics = analytics;
    }


}
