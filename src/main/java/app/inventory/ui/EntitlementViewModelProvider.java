package app.inventory.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntitlementViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Nothing is cached; every call passes the module's string through Preconditions.c again.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EntitlementModule.provideEntitlementViewModel());
  }
}
