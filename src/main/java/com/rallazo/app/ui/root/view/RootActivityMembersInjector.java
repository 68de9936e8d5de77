/*
 * Sets RootActivity's five injected fields. injectMembers reads each provider once and passes the
 * value to a static setter that assigns the field directly. The setters can also be called alone
 * to set a single field, which needs the fields to stay visible within this package.
 */
package com.rallazo.app.ui.root.view;

import analytics.EventTracker;

import app.config4.EnvironmentConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.newfeatures.FeatureToggle;

import app.weblinks.BaseWebLinks;

public final class RootActivityMembersInjector implements MembersInjector<RootActivity> {
  private final Provider<RootPresenter> presenterProvider;

  private final Provider<FeatureToggle> accountFlagsProvider;

  private final Provider<EventTracker> tabNavigatorProvider;

  private final Provider<EnvironmentConfig> appSettingsProvider;

  private final Provider<BaseWebLinks> urlProviderProvider;

  /**
   * Each provider has a distinct type, so the compiler rejects a mixed-up argument order.
   */
  public RootActivityMembersInjector(Provider<RootPresenter> presenterProvider,
      Provider<FeatureToggle> accountFlagsProvider, Provider<EventTracker> tabNavigatorProvider,
      Provider<EnvironmentConfig> appSettingsProvider, Provider<BaseWebLinks> urlProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.accountFlagsProvider = accountFlagsProvider;
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.urlProviderProvider = urlProviderProvider;
  }

  /**
   * Each field gets a fresh get() from its provider, in the order RootActivity declares them.
   */
  @Override
  public void injectMembers(RootActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAccountFlags(instance, accountFlagsProvider.get());
    injectTabNavigator(instance, tabNavigatorProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectUrlProvider(instance, urlProviderProvider.get());
  }

  /**
   * Like the other setters, this stores the value with no checks, so a null is stored as is.
   */
  public static void injectTabNavigator(RootActivity rootActivity, EventTracker tabNavigator) {
    rootActivity.tabNavigator = tabNavigator;
  }

  public static void injectAppSettings(RootActivity rootActivity, EnvironmentConfig appSettings) {
    rootActivity.appSettings = appSettings;
  }

  public static void injectAccountFlags(RootActivity rootActivity, FeatureToggle accountFlags) {
    rootActivity.accountFlags = accountFlags;
  }

  /**
   * presenter is protected in RootActivity, so this setter depends on sharing its package.
   */
  public static void injectPresenter(RootActivity rootActivity, RootPresenter presenter) {
    rootActivity.presenter = presenter;
  }

  public static void injectUrlProvider(RootActivity rootActivity, BaseWebLinks urlProvider) {
    rootActivity.urlProvider = urlProvider;
  }
}
