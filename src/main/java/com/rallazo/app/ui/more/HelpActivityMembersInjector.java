package com.rallazo.app.ui.more;

import app.device.LogoutFragmentCallbacks;

import dagger.MembersInjector;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  /**
   * Assigns fragmentCallbacks directly, so that field must not be private in HelpActivity.
   */
  public static void injectDependency(HelpActivity instance, LogoutFragmentCallbacks dependency) {
    instance.fragmentCallbacks = dependency;
  }
}
