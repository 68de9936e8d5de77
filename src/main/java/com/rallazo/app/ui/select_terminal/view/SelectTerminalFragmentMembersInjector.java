/*
 * Sets TerminalListFragment's analyticsTracker field from a provider. injectMembers fetches one
 * tracker per call and passes it to the static setter, which can also be called on its own.
 */
package com.rallazo.app.ui.select_terminal.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

public final class SelectTerminalFragmentMembersInjector implements MembersInjector<TerminalListFragment> {

  private final Provider<EventTracker> analyticsTrackerProvider;

  public SelectTerminalFragmentMembersInjector(Provider<EventTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(TerminalListFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(TerminalListFragment instance, EventTracker analyticsTracker){
    // A direct field write, so analyticsTracker cannot be private in TerminalListFragment.
    instance.analyticsTracker = analyticsTracker;
  }

}
