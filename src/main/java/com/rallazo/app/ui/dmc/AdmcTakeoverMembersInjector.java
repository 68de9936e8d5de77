/*
 * Sets the analytics field of an ADMCTakeoverInfoFragment from an EventTracker provider, and
 * fetches from that provider on each injectMembers call.
 */
package com.rallazo.app.ui.dmc;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

public final class AdmcTakeoverMembersInjector implements MembersInjector<ADMCTakeoverInfoFragment> {
  private final Provider<EventTracker> analyticsProvider;

  public AdmcTakeoverMembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ADMCTakeoverInfoFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so a caller that already holds a tracker can set the field directly.
   */
  public static void injectAnalytics(ADMCTakeoverInfoFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
