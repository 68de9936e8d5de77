/*
 * Fills the analytics field of an AirportSearchFragment: injectMembers asks the provider for an
 * EventTracker on every call and hands it to the static injectAnalytics, which assigns the field
 * directly.
 */
package com.rallazo.app.ui.search.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

public final class SearchFragmentMembersInjector implements MembersInjector<AirportSearchFragment> {
  private final Provider<EventTracker> analyticsProvider;

  public SearchFragmentMembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AirportSearchFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AirportSearchFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
