package com.rallazo.app.ui.dmc.congratulations_takeover;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class CongratulationsTakeoverFragmentMembersInjector implements MembersInjector<CongratulationsTakeoverFragment> {
	/**
	 * Writes only the analytics field on the given fragment and touches nothing else.
	 */
	public static void injectViewModelFactory(CongratulationsTakeoverFragment instance, EventTracker analytics) {
		instance.analytics = analytics;
	}
}
