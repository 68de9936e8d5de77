/*
 * A closed set of three singleton travel services, each carrying the SharedPreferences key under
 * which its viewed flag is stored.
 */
package app.belrenor

/**
 * Keys must stay distinct and unchanged, or stored viewed flags get shared or lost.
 */
sealed class TravelService(val key: String) {

    companion object {
        private const val VIEWED_TRAVEL_SERVICE_AIRPORT_TRANSFER_KEY = "viewed_travel_service_airport_transfer"
        private const val VIEWED_TRAVEL_SERVICE_CAR_RENTAL_KEY = "viewed_travel_service_car_rental"
        private const val VIEWED_TRAVEL_SERVICE_DUTY_FREE_SHOPPING_KEY = "viewed_travel_service_duty_free_shopping"
    }

    object AirportTransferService : TravelService(key = VIEWED_TRAVEL_SERVICE_AIRPORT_TRANSFER_KEY)

    object CarRentalService : TravelService(key = VIEWED_TRAVEL_SERVICE_CAR_RENTAL_KEY)

    object DutyFreeShoppingService : TravelService(key = VIEWED_TRAVEL_SERVICE_DUTY_FREE_SHOPPING_KEY)
}
