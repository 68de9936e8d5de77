/*
 * Sets the fragment's analytics field to an EventTracker obtained from the provider on every
 * injectMembers call.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredDmcTakeoverFragmentMembersInjector implements MembersInjector<ExpiredDmcTakeoverFragment> {
    private final Provider<EventTracker> analyticsProvider;

    public ExpiredDmcTakeoverFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ExpiredDmcTakeoverFragment instance) {
        injectViewModelFactory(instance, analyticsProvider.get());
    }


    /**
     * Despite its name, this assigns only the analytics field and can also be called directly.
     */
    public static void injectViewModelFactory(ExpiredDmcTakeoverFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
