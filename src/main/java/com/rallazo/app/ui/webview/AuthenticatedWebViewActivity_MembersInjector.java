/*
 * Sets the analytics field of an AuthenticatedWebViewActivity. injectMembers fetches one
 * EventTracker from the provider and hands it to the static injectAnalytics, which assigns it
 * directly.
 */
package com.rallazo.app.ui.webview;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.MembersInjector;

public final class AuthenticatedWebViewActivity_MembersInjector implements MembersInjector<AuthenticatedWebViewActivity> {
  private final Provider<EventTracker> analyticsProvider;

  public AuthenticatedWebViewActivity_MembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AuthenticatedWebViewActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AuthenticatedWebViewActivity instance, EventTracker analytics) {
    // Direct assignment from another class requires this field to be at least package-visible.
    instance.analytics = analytics;
  }
}
