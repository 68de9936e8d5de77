/*
 * Sets the analytics field of a WelcomeFragment. injectMembers fetches one EventTracker from the
 * provider and passes it to the static injectAnalytics, which writes the field directly.
 */
package com.rallazo.app.ui.welcome.view;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.MembersInjector;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<EventTracker> analyticsProvider;

  public WelcomeFragment_MembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // get is called anew on every injection.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(WelcomeFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
