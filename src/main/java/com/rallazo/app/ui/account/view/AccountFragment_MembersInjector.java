/*
 * Static setters that assign each dependency directly to a non-private AccountFragment field, with
 * no null checks. Field names do not match the stored types: sessionManager holds a
 * SharedPreferencesStore, newFeaturesManager holds a FeatureToggle, and profileRepository holds a
 * BaseWebLinks. A caller must therefore go by the parameter type.
 */
package com.rallazo.app.ui.account.view;

import app.account.AccountNavigator;

import analytics.EventTracker;

import dagger.MembersInjector;

import app.newfeatures.FeatureToggle;

import app.lounge.notice.SharedPreferencesStore;

import app.weblinks.BaseWebLinks;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  public static void injectAccountNavigator(AccountFragment instance, AccountNavigator accountNavigator) {
    instance.accountNavigator = accountNavigator;
  }

  public static void injectAnalytics(AccountFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionManager(AccountFragment instance, SharedPreferencesStore sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNewFeaturesManager(AccountFragment instance, FeatureToggle newFeaturesManager) {
    instance.newFeaturesManager = newFeaturesManager;
  }

  public static void injectProfileRepository(AccountFragment instance,
      BaseWebLinks profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
