package com.rallazo.feature.diners.presentation.access_lounge;

import analytics.EventTracker;

import dagger.MembersInjector;

/**
 * Sets the injected fields of an AccessLoungeFragment.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AccessLoungeFragmentMembersInjector implements MembersInjector<AccessLoungeFragment>
{

 	// This is static and writes the field directly, so the field cannot be private.
 	public static void injectTracker(AccessLoungeFragment injectedInstance, EventTracker injectedParam0) {
 		injectedInstance.analytics = injectedParam0;
 	}

}
