/*
 * Fills four MoreFragment fields from four providers. injectMembers calls get() on each provider
 * and passes each value to a static setter that assigns one field, in the order analytics,
 * firstLaunchStorage, isUserLoggedIn, preferenceCenterConfig. The public static setters let a
 * caller that already holds a value set that field without a provider.
 */
package com.rallazo.app.ui.more;

import analytics.EventTracker;
import app.locale.PreferenceCenterConfig;
import app.usecase.SessionCheckUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.storage.FirstLaunchStorage;

/**
 * Go by the field each method sets, not its name: injectTracker sets isUserLoggedIn and
 * injectSettings sets preferenceCenterConfig.
 */
public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {
  /**
   * Provider names don't match their types: this one yields the EventTracker stored in analytics.
   */
  private final Provider<EventTracker> sessionServiceProvider;
  /**
   * Yields the FirstLaunchStorage stored in firstLaunchStorage.
   */
  private final Provider<FirstLaunchStorage> repositoryProvider;
  private final Provider<SessionCheckUseCase> trackerProvider;
  private final Provider<PreferenceCenterConfig> settingsProvider;

  public MoreFragmentMembersInjector(Provider<EventTracker> sessionServiceProvider,
        Provider<FirstLaunchStorage> repositoryProvider,
        Provider<SessionCheckUseCase> trackerProvider,
        Provider<PreferenceCenterConfig> settingsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Each get() call is made here, so whether instances are shared depends on the providers'
    // scopes, not on this class.
    injectSessionService(instance, sessionServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSessionService(MoreFragment instance, EventTracker dependency) {
    instance.analytics = dependency;
  }

  public static void injectRepository(MoreFragment instance, FirstLaunchStorage dependency) {
    instance.firstLaunchStorage = dependency;
  }

  public static void injectTracker(MoreFragment instance, SessionCheckUseCase dependency) {
    instance.isUserLoggedIn = dependency;
  }

  public static void injectSettings(MoreFragment instance, PreferenceCenterConfig dependency) {
    instance.preferenceCenterConfig = dependency;
  }
}
