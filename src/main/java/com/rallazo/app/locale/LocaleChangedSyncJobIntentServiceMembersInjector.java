package com.rallazo.app.locale;

import dagger.MembersInjector;

import java.util.Set;

public final class LocaleChangedSyncJobIntentServiceMembersInjector implements
    MembersInjector<LocaleChangedSyncJobIntentService> {

  /**
   * Assigns the injected set of actions, replacing any set already held.
   */
  public static void injectActions(LocaleChangedSyncJobIntentService instance,
      Set<LocaleChangedAction> actions) {
    instance.onLocaleChangedActions = actions;
  }
}
