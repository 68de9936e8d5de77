package com.rallazo.app.ui.marketing_preferences.view;

import analytics.EventTracker;
import app.login2.LoginPresenter;

import dagger.MembersInjector;

/**
 * The static setters write straight into package-visible fields of MarketingPreferencesActivity,
 * so those fields must stay non-private.
 */
public final class MarketingPreferencesActivityMembersInjector implements MembersInjector<MarketingPreferencesActivity> {

  public static void injectPresenter(MarketingPreferencesActivity instance,
      LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MarketingPreferencesActivity instance,
      EventTracker analytics) {
    instance.analytics = analytics;
  }
}
