/*
 * Resolves a welcome screen key to its fixed analytics screen from WelcomeScreen. Each key subtype
 * needs its own branch.
 */
package app.quarovan.analytics

import app.hilt.WelcomeScreenKey
import app.prompt.Screen

fun WelcomeScreenKey.toWelcomeScreen(): Screen {
    return when (this) {
        is WelcomeScreenKey.AirportTransfer -> WelcomeScreen.AirportTransferWelcome.screen
        is WelcomeScreenKey.CarRental -> WelcomeScreen.CarRentalWelcome.screen
        is WelcomeScreenKey.DutyFree -> WelcomeScreen.DutyFreeWelcome.screen
    }
}
