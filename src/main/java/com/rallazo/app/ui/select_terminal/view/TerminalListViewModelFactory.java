package com.rallazo.app.ui.select_terminal.view;

import javax.inject.Provider;

import app.airport.MapAccessibilityChecker;
import app.list.LoungeTitlePageElement.LoungeTitleFactory;
import dagger.internal.Preconditions;

/**
 * Gets the AirportPageElementsFactory from the module. A null result is rejected by
 * requireNonNull.
 */
public final class TerminalListViewModelFactory implements Provider {
  public static AirportPageElementsFactory create(SelectTerminalModule module,
      MapAccessibilityChecker mapAvailabilityChecker,
      LoungeTitleFactory loungeTitleFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideAirportPageElementsFactory(mapAvailabilityChecker, loungeTitleFactory));
  }
}
