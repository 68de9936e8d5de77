/*
 * Sets four fields of a DinersHubFragment from four providers. The constructor only stores the
 * providers; each injectMembers call asks every provider for one value and passes it to its own
 * static setter, which does nothing but assign one field.
 */
package com.rallazo.feature.diners.presentation.diners_hub;

import analytics.EventTracker;

import app.login.AppEnvironment;

import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

import platform.notify.Notifier;

/**
 * Sets the injected fields of a DinersHubFragment.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DinersHubFragmentMembersInjector implements MembersInjector<DinersHubFragment>
{
	private final Provider<EventTracker> trackerProvider;
	private final Provider<Notifier> configProvider;
	private final Provider<AppEnvironment> sessionProvider;
	private final Provider<LoungeListIntentBuilder> loungeListProvider;

	public DinersHubFragmentMembersInjector(Provider<EventTracker> trackerProvider, Provider<Notifier> configProvider,
			Provider<AppEnvironment> sessionProvider, Provider<LoungeListIntentBuilder> loungeListProvider) {
		this.trackerProvider = trackerProvider;
		this.configProvider = configProvider;
		this.sessionProvider = sessionProvider;
		this.loungeListProvider = loungeListProvider;
	}

	@Override
	public void injectMembers(DinersHubFragment instance) {
		// Values are fetched and assigned in a fixed order: tracker, config, session, then lounge
		// list. An exception from any get() stops the rest and leaves the later fields unset.
		injectTracker(instance, trackerProvider.get());
		injectConfig(instance, configProvider.get());
		injectSession(instance, sessionProvider.get());
		injectLoungeList(instance, loungeListProvider.get());
	}

 	public static void injectTracker(DinersHubFragment injectedInstance, EventTracker injectedParam0) {
 		injectedInstance.analytics = injectedParam0;
 	}

 	// The Notifier goes into the field dinersNavigator; the setter is named after its provider,
 	// not its field.
 	public static void injectConfig(DinersHubFragment injectedInstance, Notifier injectedParam0) {
 		injectedInstance.dinersNavigator = injectedParam0;
 	}

 	// Likewise the AppEnvironment goes into pageRouter.
 	public static void injectSession(DinersHubFragment injectedInstance, AppEnvironment injectedParam0) {
 		injectedInstance.pageRouter = injectedParam0;
 	}

 	public static void injectLoungeList(DinersHubFragment injectedInstance, LoungeListIntentBuilder injectedParam0) {
 		injectedInstance.loungeListIntentFactory = injectedParam0;
 	}

}
