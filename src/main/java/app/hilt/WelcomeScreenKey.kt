/*
 * A closed set of three singletons naming the service a welcome page belongs to; equality is by
 * object identity.
 */
package app.hilt

sealed class WelcomeScreenKey {
    object DutyFree : WelcomeScreenKey()
    object AirportTransfer : WelcomeScreenKey()
    object CarRental : WelcomeScreenKey()
}
