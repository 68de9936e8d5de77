/*
 * Sets the analyticsTracker field of a HelpFragment. injectMembers takes a value from the provider
 * on each call and passes it to the static setter, which callers can also use directly.
 */
package com.rallazo.app.ui.help;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSection_MembersInjector implements MembersInjector<HelpFragment> {

    private final Provider<EventTracker> analyticsProvider;

    public HelpSection_MembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(HelpFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(HelpFragment instance, EventTracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
