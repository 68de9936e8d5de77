/*
 * Sets the forgotPasswordNavigator field of a ConfirmCredentialsFragment from a provider of
 * BaseWebLinks, and injectMembers fetches a value from that provider each time it runs.
 */
package com.rallazo.app.ui.confirm_credentials;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.weblinks.BaseWebLinks;

public final class ConfirmCredentialsFragmentMembersInjector implements MembersInjector<ConfirmCredentialsFragment> {
  private final Provider<BaseWebLinks> forgotPasswordNavigatorProvider;

  public ConfirmCredentialsFragmentMembersInjector(
      Provider<BaseWebLinks> forgotPasswordNavigatorProvider) {
    this.forgotPasswordNavigatorProvider = forgotPasswordNavigatorProvider;
  }

  @Override
  public void injectMembers(ConfirmCredentialsFragment instance) {
    injectForgotPasswordNavigator(instance, forgotPasswordNavigatorProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field directly. The field must
   * therefore stay visible within this package.
   */
  public static void injectForgotPasswordNavigator(ConfirmCredentialsFragment instance,
      BaseWebLinks forgotPasswordNavigator) {
    instance.forgotPasswordNavigator = forgotPasswordNavigator;
  }
}
