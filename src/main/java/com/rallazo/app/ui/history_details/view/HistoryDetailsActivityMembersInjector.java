/*
 * Dagger MembersInjector that sets HistoryDetailsActivity's viewModelFactory field to a
 * FeatureToggle fetched from the stored provider on each injectMembers call; the static
 * injectDependency makes the same assignment with a value passed in directly.
 */
package com.rallazo.app.ui.history_details.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.newfeatures.FeatureToggle;

public final class HistoryDetailsActivityMembersInjector implements MembersInjector<HistoryDetailsActivity> {
  private final Provider<FeatureToggle> viewModelFactoryProvider;

  public HistoryDetailsActivityMembersInjector(Provider<FeatureToggle> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(HistoryDetailsActivity instance) {
    injectDependency(instance, viewModelFactoryProvider.get());
  }

  public static void injectDependency(HistoryDetailsActivity instance, FeatureToggle injectedActivity) {
    instance.viewModelFactory = injectedActivity;
  }
}
