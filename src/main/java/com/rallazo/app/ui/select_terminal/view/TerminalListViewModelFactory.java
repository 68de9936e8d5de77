/*
 * Provider that obtains an AirportPageElementsFactory from SelectTerminalModule. On each get call
 * it takes one MapAccessibilityChecker and one LoungeTitleFactory from their providers and passes
 * them to create. create asks the module for the result and rejects a null one.
 */
package com.rallazo.app.ui.select_terminal.view;

import javax.inject.Provider;

import app.airport.MapAccessibilityChecker;
import app.list.LoungeTitlePageElement.LoungeTitleFactory;
import dagger.internal.Preconditions;

public final class TerminalListViewModelFactory implements Provider {
  /**
   * The module whose provideAirportPageElementsFactory method supplies every result.
   */
  private final SelectTerminalModule module;
  private final Provider<MapAccessibilityChecker> mapAvailabilityCheckerProvider;
  private final Provider<LoungeTitleFactory> loungeTitleFactoryProvider;

  public TerminalListViewModelFactory(SelectTerminalModule module,
      Provider<MapAccessibilityChecker> mapAvailabilityCheckerProvider,
      Provider<LoungeTitleFactory> loungeTitleFactoryProvider) {
    this.module = module;
    this.mapAvailabilityCheckerProvider = mapAvailabilityCheckerProvider;
    this.loungeTitleFactoryProvider = loungeTitleFactoryProvider;
  }

  @Override
  public AirportPageElementsFactory get() {
    return create(module, mapAvailabilityCheckerProvider.get(), loungeTitleFactoryProvider.get());
  }

  public static AirportPageElementsFactory create(SelectTerminalModule module,
      MapAccessibilityChecker mapAvailabilityChecker,
      LoungeTitleFactory loungeTitleFactory) {
    // checkNotNullFromProvides throws, so a null from the module never reaches the code that
    // depends on it.
    return Preconditions.checkNotNullFromProvides(module.provideAirportPageElementsFactory(mapAvailabilityChecker, loungeTitleFactory));
  }
}
