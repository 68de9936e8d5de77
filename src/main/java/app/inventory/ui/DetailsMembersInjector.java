/*
 * Dagger members injector for FacilitiesFragment. Each injectMembers call takes a fresh
 * EventTracker from the provider and writes it into the fragment's analyticsTracker field. The
 * static injectAnalytics performs the same write for callers that already hold a tracker.
 */
package app.inventory.ui;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsMembersInjector implements MembersInjector<FacilitiesFragment> {

  private final Provider<EventTracker> analytics;

  public DetailsMembersInjector(Provider<EventTracker> analytics) {
    this.analytics = analytics;
  }

  @Override
  public void injectMembers(FacilitiesFragment instance) {
    injectAnalytics(instance, analytics.get());
  }

  public static void injectAnalytics(FacilitiesFragment instance, EventTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
