package com.rallazo.app.ui.more;

import analytics.EventTracker;
import app.locale.PreferenceCenterConfig;
import app.usecase.SessionCheckUseCase;

import dagger.MembersInjector;

import app.storage.FirstLaunchStorage;

/**
 * Go by the field each method sets, not its name: injectTracker sets userLoginStatus and
 * injectSettings sets preferenceCenterConfig.
 */
public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {
  public static void injectSessionService(MoreFragment instance, EventTracker dependency) {
    instance.analytics = dependency;
  }

  public static void injectRepository(MoreFragment instance, FirstLaunchStorage dependency) {
    instance.firstLaunchStorage = dependency;
  }

  public static void injectTracker(MoreFragment instance, SessionCheckUseCase dependency) {
    instance.userLoginStatus = dependency;
  }

  public static void injectSettings(MoreFragment instance, PreferenceCenterConfig dependency) {
    instance.preferenceCenterConfig = dependency;
  }
}
