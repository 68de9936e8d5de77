package datastore

import app.booking.Offer
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import storage.MutableRepository

/**
 * The tables of a [DataStore] inside one [DataStore.runTransaction]; clearing or inserting changes the store.
 */
interface WritableDataStore {

    fun airports(): MutableRepository<Airport>

    fun terminals(): MutableRepository<Terminal>

    fun lounges(): MutableRepository<Lounge>

    /** The offers table. */
    fun diningCredits(): MutableRepository<Offer>

    /** The outlets table. */
    fun diningOffers(): MutableRepository<Outlet>

    fun interface Transaction {

        fun execute(dataStore: WritableDataStore): Result

        enum class Result {
            COMMIT
        }
    }
}
