/*
 * Fills four fields of TerminalDetailsFragment from providers: an event tracker, a result handler,
 * a lounge-list intent builder and web links. injectMembers fetches one value from each provider
 * per call, in that order, and hands each value to a static setter. Each setter can also be called
 * on its own.
 */
package com.rallazo.app.ui.terminal_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;
import app.grab.ResultHandler;
import app.weblinks.BaseWebLinks;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder;

public final class TerminalDetailsFragmentMembersInjector implements MembersInjector<TerminalDetailsFragment> {

  private final Provider<EventTracker> analyticsTrackerProvider;
  private final Provider<ResultHandler> grabProvider;
  private final Provider<LoungeListIntentBuilder> loungeListIntentFactoryProvider;
  private final Provider<BaseWebLinks> webLinksProvider;

  public TerminalDetailsFragmentMembersInjector(Provider<EventTracker> analyticsTrackerProvider,
      Provider<ResultHandler> grabProvider, Provider<LoungeListIntentBuilder> loungeListIntentFactoryProvider,
      Provider<BaseWebLinks> webLinksProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.grabProvider = grabProvider;
    this.loungeListIntentFactoryProvider = loungeListIntentFactoryProvider;
    this.webLinksProvider = webLinksProvider;
  }

  @Override
  public void injectMembers(TerminalDetailsFragment instance) {
    // Each provider is queried exactly once per injectMembers call.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectGrab(instance, grabProvider.get());
    injectLoungeListIntentFactory(instance, loungeListIntentFactoryProvider.get());
    injectWebLinks(instance, webLinksProvider.get());
  }

  public static void injectAnalyticsTracker(TerminalDetailsFragment instance, EventTracker analyticsTracker){
    // Each setter writes a field directly, so none of these four fields can be private in
    // TerminalDetailsFragment.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectGrab(TerminalDetailsFragment instance, ResultHandler grab){
    instance.grab = grab;
  }

  public static void injectLoungeListIntentFactory(TerminalDetailsFragment instance, LoungeListIntentBuilder loungeListIntentFactory){
    // The target field loungeListIntentFactory holds a LoungeListIntentBuilder.
    instance.loungeListIntentFactory = loungeListIntentFactory;
  }

  public static void injectWebLinks(TerminalDetailsFragment instance, BaseWebLinks webLinks){
    // Writes the field baseWebLinks, not webLinks, so a search by the parameter name will not find
    // the target field.
    instance.baseWebLinks = webLinks;
  }

}
