/*
 * Fills an AccessLoungeFragment's analytics field with an EventTracker: injectMembers asks the
 * stored provider for a value and hands it to the static injectTracker.
 */
package com.rallazo.feature.diners.presentation.access_lounge;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an AccessLoungeFragment.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AccessLoungeFragmentMembersInjector implements MembersInjector<AccessLoungeFragment>
{
	private final Provider<EventTracker> trackerProvider;

	public AccessLoungeFragmentMembersInjector(Provider<EventTracker> trackerProvider) {
		this.trackerProvider = trackerProvider;
	}

	@Override
	public void injectMembers(AccessLoungeFragment instance) {
		injectTracker(instance, trackerProvider.get());
	}

 	// Needs no injector instance, so any caller that already holds a tracker can set the field
 	// directly.
 	public static void injectTracker(AccessLoungeFragment injectedInstance, EventTracker injectedParam0) {
 		injectedInstance.analytics = injectedParam0;
 	}

}
