/*
 * Maps each welcome screen key to a learn-more event named after its service. A new key subtype
 * needs its own branch here.
 */
package app.quarovan.analytics

import app.hilt.WelcomeScreenKey

fun WelcomeScreenKey.toLearnMoreEvent(): LearnMoreClickedEvent {
    return when (this) {
        is WelcomeScreenKey.CarRental -> LearnMoreClickedEvent("Car Rental")
        is WelcomeScreenKey.AirportTransfer -> LearnMoreClickedEvent("Airport Transfer")
        is WelcomeScreenKey.DutyFree -> LearnMoreClickedEvent("Duty Free Shopping")
    }
}
