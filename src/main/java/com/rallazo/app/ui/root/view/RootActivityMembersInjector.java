package com.rallazo.app.ui.root.view;

import analytics.EventTracker;

import app.config4.EnvironmentConfig;

import dagger.MembersInjector;

import app.newfeatures.FeatureToggle;

import app.weblinks.BaseWebLinks;

public final class RootActivityMembersInjector implements MembersInjector<RootActivity> {

  public static void injectTabNavigator(RootActivity rootActivity, EventTracker tabNavigator) {
    rootActivity.tabNavigator = tabNavigator;
  }

  public static void injectAppSettings(RootActivity rootActivity, EnvironmentConfig appSettings) {
    rootActivity.appSettings = appSettings;
  }

  public static void injectAccountFlags(RootActivity rootActivity, FeatureToggle accountFlags) {
    rootActivity.accountFlags = accountFlags;
  }

  public static void injectPresenter(RootActivity rootActivity, RootPresenter presenter) {
    rootActivity.presenter = presenter;
  }

  public static void injectUrlProvider(RootActivity rootActivity, BaseWebLinks urlProvider) {
    rootActivity.urlProvider = urlProvider;
  }
}
