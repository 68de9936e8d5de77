/*
 * Sets ProfileDetailsFragment's webLinkProvider field, pulling a BaseWebLinks from the provider on
 * each injectMembers call. The static setter also lets other code assign that one field directly.
 */
package com.rallazo.app.ui.profile_details.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.weblinks.BaseWebLinks;

public final class ProfileDetailsFragmentMembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<BaseWebLinks> dependencyProvider;

  public ProfileDetailsFragmentMembersInjector(Provider<BaseWebLinks> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    injectDependency(instance, dependencyProvider.get());
  }


  /**
   * Writes the field directly, so webLinkProvider must stay visible within this package.
   */
  public static void injectDependency(ProfileDetailsFragment profileDetailsFragment,
      BaseWebLinks webLinkProvider) {
    profileDetailsFragment.webLinkProvider = webLinkProvider;
  }
}
