package com.rallazo.app.ui.profile_details.view;

import dagger.MembersInjector;

import app.weblinks.BaseWebLinks;

public final class ProfileDetailsFragmentMembersInjector implements MembersInjector<ProfileDetailsFragment> {

  /**
   * Assigns the field directly, so webLinkProvider in ProfileDetailsFragment cannot be private.
   */
  public static void injectDependency(ProfileDetailsFragment profileDetailsFragment,
      BaseWebLinks webLinkProvider) {
    profileDetailsFragment.webLinkProvider = webLinkProvider;
  }
}
