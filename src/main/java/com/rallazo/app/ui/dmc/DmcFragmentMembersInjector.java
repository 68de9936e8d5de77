/*
 * Fills five DmcFragment fields from matching providers passed to the constructor: analytics, app
 * details, the card data provider, the feature toggle and the web links. injectMembers fetches
 * from each provider on every call and sets the fields in a fixed order. The static setters let a
 * caller assign any one field with a value it already holds.
 */
package com.rallazo.app.ui.dmc;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

import app.config4.EnvironmentConfig;

import app.newfeatures.FeatureToggle;

import app.weblinks.BaseWebLinks;

public final class DmcFragmentMembersInjector implements MembersInjector<DmcFragment> {
  private final Provider<EventTracker> analyticsProvider;

  private final Provider<EnvironmentConfig> appDetailsProvider;

  private final Provider<DmcTextFieldsFactory> dmcCardDataProvider;

  private final Provider<FeatureToggle> newFeaturesManagerProvider;

  private final Provider<BaseWebLinks> webLinkProvider;

  public DmcFragmentMembersInjector(Provider<EventTracker> analyticsProvider,
      Provider<EnvironmentConfig> appDetailsProvider,
      Provider<DmcTextFieldsFactory> dmcCardDataProvider,
      Provider<FeatureToggle> newFeaturesManagerProvider,
      Provider<BaseWebLinks> webLinkProvider) {
    // The constructor does no null checks, so a null provider fails only when injectMembers calls
    // get() on it.
    this.analyticsProvider = analyticsProvider;
    this.appDetailsProvider = appDetailsProvider;
    this.dmcCardDataProvider = dmcCardDataProvider;
    this.newFeaturesManagerProvider = newFeaturesManagerProvider;
    this.webLinkProvider = webLinkProvider;
  }

  @Override
  public void injectMembers(DmcFragment instance) {
    // Whether each get() returns a new instance or a shared one depends on how the binding is
    // scoped; this class does not decide that.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppDetails(instance, appDetailsProvider.get());
    injectDmcCardDataProvider(instance, dmcCardDataProvider.get());
    injectNewFeaturesManager(instance, newFeaturesManagerProvider.get());
    injectWebLinkProvider(instance, webLinkProvider.get());
  }

  /**
   * Writes straight to the fragment field, so the field must stay visible within this package.
   */
  public static void injectAnalytics(DmcFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppDetails(DmcFragment instance, EnvironmentConfig appDetails) {
    instance.appDetails = appDetails;
  }

  public static void injectDmcCardDataProvider(DmcFragment instance, DmcTextFieldsFactory dmcCardDataProvider) {
    instance.dmcCardDataProvider = dmcCardDataProvider;
  }

  public static void injectNewFeaturesManager(DmcFragment instance, FeatureToggle newFeaturesManager) {
    instance.newFeaturesManager = newFeaturesManager;
  }

  public static void injectWebLinkProvider(DmcFragment instance, BaseWebLinks webLinkProvider) {
    instance.webLinkProvider = webLinkProvider;
  }
}
