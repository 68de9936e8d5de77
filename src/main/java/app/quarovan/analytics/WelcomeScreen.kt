/*
 * Fixed analytics screens for the three welcome pages. Each uses WELCOME as its first value and
 * its service name as the second.
 */
package app.quarovan.analytics

import app.prompt.Screen

sealed class WelcomeScreen(val screen: Screen) {
    object DutyFreeWelcome : WelcomeScreen(Screen("WELCOME", "Duty Free Shopping"))
    object AirportTransferWelcome : WelcomeScreen(Screen("WELCOME", "Airport Transfer"))
    object CarRentalWelcome : WelcomeScreen(Screen("WELCOME", "Car Rental"))
}
