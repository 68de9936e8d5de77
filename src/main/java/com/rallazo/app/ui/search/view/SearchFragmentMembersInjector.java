package com.rallazo.app.ui.search.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.AnalyticsTracker;

public final class SearchFragmentMembersInjector implements MembersInjector<AirportSearchFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SearchFragmentMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AirportSearchFragment instance) {
    // A tracker is taken from the provider on every injection.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so analytics must not be private in AirportSearchFragment.
   */
  public static void injectAnalytics(AirportSearchFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
