/*
 * Sets the analytics field of a WebViewActivity. injectMembers pulls one EventTracker from the
 * provider and passes it to the static injectAnalytics, which assigns it to the field.
 */
package com.rallazo.app.ui.webview;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.MembersInjector;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<EventTracker> analyticsProvider;

  public WebViewActivity_MembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // get is called anew on every injection.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(WebViewActivity instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
