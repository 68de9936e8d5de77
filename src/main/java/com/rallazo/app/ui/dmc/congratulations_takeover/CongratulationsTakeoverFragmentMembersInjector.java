/*
 * Sets the fragment's analytics field to an EventTracker taken from the provider each time
 * injectMembers runs.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratulationsTakeoverFragmentMembersInjector implements MembersInjector<CongratulationsTakeoverFragment> {
	private final Provider<EventTracker> analyticsProvider;

	public CongratulationsTakeoverFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public void injectMembers(CongratulationsTakeoverFragment instance) {
		injectViewModelFactory(instance, analyticsProvider.get());
	}

	/**
	 * Despite its name, this assigns only the analytics field and can be called directly with any
	 * tracker.
	 */
	public static void injectViewModelFactory(CongratulationsTakeoverFragment instance, EventTracker analytics) {
		instance.analytics = analytics;
	}
}
