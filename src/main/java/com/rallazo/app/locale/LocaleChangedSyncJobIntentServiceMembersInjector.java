/*
 * Dagger members injector that assigns the service's onLocaleChangedActions field the
 * LocaleChangedAction set, which it takes from the provider on each injectMembers call.
 */
package com.rallazo.app.locale;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class LocaleChangedSyncJobIntentServiceMembersInjector implements
    MembersInjector<LocaleChangedSyncJobIntentService> {
  private final Provider<Set<LocaleChangedAction>> actionsProvider;

  public LocaleChangedSyncJobIntentServiceMembersInjector(
      Provider<Set<LocaleChangedAction>> actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  @Override
  public void injectMembers(LocaleChangedSyncJobIntentService instance) {
    injectActions(instance, actionsProvider.get());
  }

  /**
   * Writes a non-private field of the service directly, so this class must stay in the service's
   * package.
   */
  public static void injectActions(LocaleChangedSyncJobIntentService instance,
      Set<LocaleChangedAction> actions) {
    instance.onLocaleChangedActions = actions;
  }
}
