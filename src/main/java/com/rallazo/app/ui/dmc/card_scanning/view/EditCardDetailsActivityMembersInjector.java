/*
 * Sets the activity's analyticsTracker field from a provider; injectMembers fetches the value and
 * the static setter does the assignment.
 */
package com.rallazo.app.ui.dmc.card_scanning.view;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardDetailsActivityMembersInjector implements MembersInjector<EditCardDetailsActivity> {
    private final Provider<EventTracker> analyticsTrackerProvider;

    public EditCardDetailsActivityMembersInjector(Provider<EventTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(EditCardDetailsActivity instance) {
        // A new get() runs on every injectMembers call, so each injected activity gets whatever
        // the provider hands out at that moment.
        injectViewModelFactory(instance, analyticsTrackerProvider.get());
    }

    public static void injectViewModelFactory(EditCardDetailsActivity instance, EventTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
