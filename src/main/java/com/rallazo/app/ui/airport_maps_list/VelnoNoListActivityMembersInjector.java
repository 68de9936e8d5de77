/*
 * Dagger members injector for VelnoNoListActivity: each injectMembers call asks the provider for
 * an EventTracker and writes it straight into the activity's analytics field, so that field must
 * be reachable from this package.
 */
package com.rallazo.app.ui.airport_maps_list;

import dagger.MembersInjector;

import analytics.EventTracker;

import javax.inject.Provider;

public final class VelnoNoListActivityMembersInjector implements MembersInjector<VelnoNoListActivity> {
  private final Provider<EventTracker> analyticsProvider;

  public VelnoNoListActivityMembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(VelnoNoListActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(VelnoNoListActivity instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
