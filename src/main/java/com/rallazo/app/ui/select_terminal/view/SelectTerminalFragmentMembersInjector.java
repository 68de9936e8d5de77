package com.rallazo.app.ui.select_terminal.view;

import dagger.MembersInjector;

import analytics.EventTracker;

public final class SelectTerminalFragmentMembersInjector implements MembersInjector<TerminalListFragment> {

  /**
   * Assigns the field directly, so analyticsTracker must stay non-private in TerminalListFragment.
   */
  public static void injectAnalyticsTracker(TerminalListFragment instance, EventTracker analyticsTracker){
    instance.analyticsTracker = analyticsTracker;
  }

}
