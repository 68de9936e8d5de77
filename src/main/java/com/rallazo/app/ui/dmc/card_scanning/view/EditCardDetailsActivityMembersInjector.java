package com.rallazo.app.ui.dmc.card_scanning.view;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class EditCardDetailsActivityMembersInjector implements MembersInjector<EditCardDetailsActivity> {
    /**
     * Writes only analyticsTracker on the given activity and touches nothing else.
     */
    public static void injectViewModelFactory(EditCardDetailsActivity instance, EventTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
