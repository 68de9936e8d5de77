package com.rallazo.app.ui.marketing_preferences.view;

import app.weblinks.BaseWebLinks;

import dagger.MembersInjector;

public final class MarketingPreferencesFragmentMembersInjector implements MembersInjector<CommunicationPreferencesFragment> {

  /**
   * Assigns the given BaseWebLinks to the fragment's webLinkProvider field with no null check.
   */
  public static void injectPresenter(CommunicationPreferencesFragment instance,
      BaseWebLinks webLinkProvider) {
    instance.webLinkProvider = webLinkProvider;
  }
}
