package datastore

import app.booking.Offer
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal

/**
 * The tables of a [DataStore] inside one edit; clearing or adding to a table changes the store.
 */
interface DataStoreEditor {

    fun airports(): MutableCollection<Airport>

    fun terminals(): MutableCollection<Terminal>

    fun lounges(): MutableCollection<Lounge>

    fun offers(): MutableCollection<Offer>

    fun outlets(): MutableCollection<Outlet>

    fun interface Transaction {

        fun execute(editor: DataStoreEditor): Result

        enum class Result {
            COMMIT
        }
    }
}
