package com.rallazo.app.ui.dmc.expired_takeover;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class ExpiredDmcTakeoverFragmentMembersInjector implements MembersInjector<ExpiredDmcTakeoverFragment> {

    /**
     * Writes only the analytics field on the given fragment and touches nothing else.
     */
    public static void injectViewModelFactory(ExpiredDmcTakeoverFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
