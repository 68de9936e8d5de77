/*
 * Builds one welcome page per travel service: a hero drawable, a title and a description, with a
 * key naming the service. The strings are resolved from the given context when each function is
 * called, so they follow that context's current resources.
 */
package app.hilt

import android.content.Context
import quarovan.R

/**
 * `learnMoreUrl` is left null here, so the view holder hides the learn-more button for these
 * pages.
 */
fun airportTransferElement(context: Context) =
    WelcomeScreenPageElement(
        heroImage = R.drawable.airport_transfer,
        welcomeScreenTitle = context.getString(R.string.service_airport_transfer_title),
        welcomeScreenDescription = context.getString(R.string.service_airport_transfer_text),
        key = WelcomeScreenKey.AirportTransfer,
    )

fun carRentalElement(context: Context) =
    WelcomeScreenPageElement(
        heroImage = R.drawable.car_rental,
        welcomeScreenTitle = context.getString(R.string.service_car_rental_title),
        welcomeScreenDescription = context.getString(R.string.service_car_rental_text),
        key = WelcomeScreenKey.CarRental
    )

fun dutyFreeElement(context: Context) =
    WelcomeScreenPageElement(
        heroImage = R.drawable.duty_free_shopping,
        welcomeScreenTitle = context.getString(R.string.service_duty_free_shopping_title),
        welcomeScreenDescription = context.getString(R.string.service_duty_free_shopping_text),
        key = WelcomeScreenKey.DutyFree
    )
