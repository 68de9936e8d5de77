package com.rallazo.app.ui.terminal_details;

import dagger.MembersInjector;

import analytics.EventTracker;
import app.grab.ResultHandler;
import app.weblinks.BaseWebLinks;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder;

/**
 * Each static setter assigns a field directly, so analyticsTracker, grab, loungeListIntentFactory
 * and webLinks must stay non-private in TerminalDetailsFragment. Each call overwrites any earlier
 * value.
 */
public final class TerminalDetailsFragmentMembersInjector implements MembersInjector<TerminalDetailsFragment> {

  public static void injectAnalyticsTracker(TerminalDetailsFragment instance, EventTracker analyticsTracker){
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectGrab(TerminalDetailsFragment instance, ResultHandler grab){
    instance.grab = grab;
  }

  public static void injectLoungeListIntentFactory(TerminalDetailsFragment instance, LoungeListIntentBuilder loungeListIntentFactory){
    instance.loungeListIntentFactory = loungeListIntentFactory;
  }

  public static void injectWebLinks(TerminalDetailsFragment instance, BaseWebLinks webLinks){
    instance.webLinks = webLinks;
  }

}
