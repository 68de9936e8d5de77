/*
 * Fills HelpActivity's fragmentCallbacks field from a provider. injectMembers takes one
 * LogoutFragmentCallbacks from get() and passes it to the static injectDependency, which assigns
 * it; a caller that already holds the value can call that setter directly.
 */
package com.rallazo.app.ui.more;

import app.device.LogoutFragmentCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<LogoutFragmentCallbacks> dependencyProvider;

  public HelpActivityMembersInjector(Provider<LogoutFragmentCallbacks> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(HelpActivity instance, LogoutFragmentCallbacks dependency) {
    instance.fragmentCallbacks = dependency;
  }
}
