package app.inventory.ui;

import bn.b_2;

import javax.inject.Provider;

public final class VisitChargeViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Nothing is cached; every call passes the module's string through b_2.c again.
   */
  public static String provide() {
    return b_2.c(VisitChargeModule.provideVisitChargeViewModel());
  }
}
