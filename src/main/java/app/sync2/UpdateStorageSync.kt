/*
 * Moves location data staged in UpdateFileStorage into the DataStore. syncLocationData wraps the
 * work in a Single that runs on subscription: it reads the staged data, replaces the airport,
 * terminal, lounge, offer and outlet tables in one edit, then clears the staged copy. An empty
 * read yields success(false), a completed copy success(true), and exceptions become a failure
 * result rather than a Single error.
 */
package app.sync2

import app.booking.Offer
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.LocationData
import app.inventory.Lounge
import app.inventory.Terminal
import com.rallazo.domain.ports.datastore.DataStoreException
import com.rallazo.domain.sync.SyncException
import datastore.DataStore
import datastore.DataStoreEditor
import datastore.UpdateFileStorage
import functional.Maybe
import io.reactivex.Single

/**
 * A [UpdateStorageSync] is responsible for sync to take the location data from [updateFileStorage] and persist it to the real datastore
 */
internal class UpdateStorageSync(
    private val dataStore: DataStore,
    private val updateFileStorage: UpdateFileStorage
) {

    /**
     * Method used to sync the location data from [UpdateFileStorage] to the real data store [DataStore]
     */
    fun syncLocationData(): Single<SyncResult> = Single.fromCallable { persistUpdateData(this) }

    /**
     * The storage is reached through the passed instance, which syncLocationData sets to this.
     */
    private fun persistUpdateData(storage: UpdateStorageSync): SyncResult {
        val location = storage
            .updateFileStorage
            .read()

        return when {

            // Nothing is staged, so success is reported without changes and the storage is left
            // untouched.
            !location.isPresent -> SyncResult.success(false)
            else -> {
                // Clearing runs only after persisting returns, so a failed write keeps the staged
                // data for a later attempt.
                try {
                    storage.persistLocationData(location)
                    storage.updateFileStorage.clear()
                    SyncResult.success(true)
                } catch (exception: DataStoreException) {
                    SyncResult.failure(
                        SyncException(
                            "Exception occurred while persisting data from update storage", exception
                        )
                    )
                } catch (exception: Exception) {
                    // Any exception other than DataStoreException, whether thrown while persisting
                    // or while clearing, ends up here with the clearing message.
                    SyncResult.failure(
                        SyncException(
                            "Exception occurred while clearing update storage", exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Each table is emptied then refilled inside one edit block that returns COMMIT; the isPresent
     * check repeats the caller's, so an empty Maybe commits no changes.
     */
    private fun persistLocationData(locationData: Maybe<LocationData>) {
        dataStore.edit { editor ->

            when {
                locationData.isPresent -> {
                    val location = locationData.get()
                    // replaceOffers receives the airports and replaceAirports the terminals; each
                    // method writes the list it is given into the table it clears.
                    replaceOffers(location.airports, editor)
                    replaceAirports(location.terminals, editor)
                    replaceLounges(location.lounges, editor)
                    replaceCardsAndPasses(location.offers, location.outlets, editor)
                }
            }
            DataStoreEditor.Transaction.Result.COMMIT

        }
    }

    private fun replaceOffers(airports: List<Airport>, editor: DataStoreEditor) {
        editor
            .airports()
            .clear()

        editor
            .airports()
            .addAll(airports)
    }

    private fun replaceAirports(terminals: List<Terminal>, editor: DataStoreEditor) {
        editor
            .terminals()
            .clear()

        editor
            .terminals()
            .addAll(terminals)
    }

    private fun replaceLounges(lounges: List<Lounge>, editor: DataStoreEditor) {
        editor
            .lounges()
            .clear()

        editor
            .lounges()
            .addAll(lounges)
    }

    private fun replaceCardsAndPasses(offers: List<Offer>, outlets: List<Outlet>, editor: DataStoreEditor) {
        editor
            .offers()
            .clear()

        editor
            .offers()
            .addAll(offers)

        editor
            .outlets()
            .clear()

        editor
            .outlets()
            .addAll(outlets)
    }
}
