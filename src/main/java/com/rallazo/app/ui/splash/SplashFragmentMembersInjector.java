/*
 * Sets SplashFragment's navigator field to an ActionSource taken from the provider. create wraps a
 * provider in a new injector, and injectMembers fetches one value per call and assigns it through
 * the static setter.
 */
package com.rallazo.app.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.config.remote.ActionSource;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ActionSource> navigatorProvider;

  public SplashFragmentMembersInjector(Provider<ActionSource> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<ActionSource> navigatorProvider) {
    return new SplashFragmentMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SplashFragment instance, ActionSource navigator) {
    // Writes the field directly, so navigator must be visible within this package.
    instance.navigator = navigator;
  }
}
