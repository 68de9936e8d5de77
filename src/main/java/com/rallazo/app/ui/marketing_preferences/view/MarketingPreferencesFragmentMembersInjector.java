/*
 * Sets a CommunicationPreferencesFragment's webLinkProvider field from a BaseWebLinks provider.
 * presenterProvider and injectPresenter carry only that BaseWebLinks value, which is fetched anew
 * on each injectMembers call.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import app.weblinks.BaseWebLinks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingPreferencesFragmentMembersInjector implements MembersInjector<CommunicationPreferencesFragment> {
  private final Provider<BaseWebLinks> presenterProvider;

  public MarketingPreferencesFragmentMembersInjector(Provider<BaseWebLinks> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CommunicationPreferencesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(CommunicationPreferencesFragment instance,
      BaseWebLinks webLinkProvider) {
    instance.webLinkProvider = webLinkProvider;
  }
}
