/*
 * Sets MarketingPreferencesActivity's presenter and analytics fields from two providers. On every
 * call, injectMembers takes a fresh value from each provider, presenter first and then analytics.
 * It assigns them through static setters that write the package-visible fields directly, so it
 * must run before the activity reads either field.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import analytics.EventTracker;
import app.login2.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingPreferencesActivityMembersInjector implements MembersInjector<MarketingPreferencesActivity> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<EventTracker> analyticsProvider;

  public MarketingPreferencesActivityMembersInjector(Provider<LoginPresenter> presenterProvider,
        Provider<EventTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MarketingPreferencesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }


  public static void injectPresenter(MarketingPreferencesActivity instance,
      LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MarketingPreferencesActivity instance,
      EventTracker analytics) {
    instance.analytics = analytics;
  }
}
