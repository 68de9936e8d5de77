package com.rallazo.app.ui.splash;

import dagger.MembersInjector;

import app.config.remote.ActionSource;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Assigns the field directly, so navigator must stay non-private in SplashFragment.
   */
  public static void injectNavigator(SplashFragment instance, ActionSource navigator) {
    instance.navigator = navigator;
  }
}
