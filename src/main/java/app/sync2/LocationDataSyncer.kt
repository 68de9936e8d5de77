/*
 * Keeps the data store's airport, terminal, lounge and dining tables up to date from either
 * bundled data or the location service. syncData picks one of two paths. When bundled data exists
 * and the store is empty, it writes the bundled airports, terminals and lounges in one
 * transaction, then starts a network fetch without waiting for it. Otherwise it fetches from the
 * location service, then persistUpdatesAsync copies whatever update file storage holds into the
 * store in one transaction and clears that storage. Each table write clears the table before
 * inserting, and errors are returned as failure SyncResults.
 */
package app.sync2

import com.rallazo.domain.ports.datastore.DataStoreException
import com.rallazo.domain.sync.SyncException
import datastore.DataStore
import datastore.UpdateFileStorage
import datastore.WritableDataStore
import app.booking.Offer
import app.booking.Outlet
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import scheduler.SchedulerExecutor
import storage.BundledDataLoader

class LocationDataSyncer @Inject constructor(
    private val dataStore: DataStore,
    private val locationService: ProfileSource,
    private val bundledDataLoader: BundledDataLoader,
    private val updateFileStorage: UpdateFileStorage,
    private val schedulerExecutor: SchedulerExecutor
) {

    /**
     * Each loaded result is handed with the update file storage to subscribeStorageUpdates before
     * it is emitted; the work runs on the io scheduler.
     */
    private fun fetchLocationData(): Single<LocationSyncData> = locationService
        .loadProfile()
        .map { result ->
            result.subscribeStorageUpdates(updateFileStorage)
            result
        }
        .subscribeOn(schedulerExecutor.io)

    // Writes the airports, terminals and lounges bundled with the app to the data store
    private fun loadBundledData(): Single<SyncResult> = Singles.zip(
        bundledDataLoader.loadAirportObjectsFromBundle(),
        bundledDataLoader.loadLoungesObjectsFromBundle()
    ) { airportsAndTerminals, lounges ->
        WritableDataStore.Transaction { dataStore ->
            writeAirports(airportsAndTerminals, dataStore)
            writeLounges(lounges, dataStore)
            // zip only builds the transaction; it is executed by runTransaction in the following
            // map.
            WritableDataStore.Transaction.Result.COMMIT
        }
    }
        .map { transaction ->
            dataStore.runTransaction(transaction)
            // Reached only if runTransaction returned; a bundle load or transaction error goes to
            // onErrorResumeNext and becomes a failure result.
            SyncResult.success(true)
        }
        .onErrorResumeNext { error: Throwable ->
            Single.just(
                SyncResult.failure(
                    SyncException("Exception occurred while loading bundled data", error)
                )
            )
        }

    /**
     * Fetch and store all location data stream
     */
    fun syncData(): Single<SyncResult> = Single.defer {
        // Both conditions are needed: a store that already holds data takes the network path even
        // when a bundle exists.
        if (bundledDataLoader.hasBundledData() && dataStore.isEmpty()) {
            loadBundledData()
                .doOnSuccess { result ->
                    if (result.isSuccess()) {
                        // Once the bundled write succeeds, a network fetch starts in the
                        // background: its result is ignored, its errors dropped and its
                        // subscription not kept, so syncData emits before that fetch finishes.
                        fetchLocationData().ignoreElement().onErrorComplete().subscribe()
                    }
                }
                .subscribeOn(schedulerExecutor.background)
                .unsubscribeOn(schedulerExecutor.background)
        } else {
            fetchLocationData()
                .flatMap {
                    // The fetched value is not used; persistence reads update file storage
                    // instead.
                    persistUpdatesAsync()
                }
                .onErrorResumeNext { error: Throwable ->
                    Single.just(
                        SyncResult.failure(
                            SyncException("Exception occurred while downloading data from location service", error)
                        )
                    )
                }
        }
    }

    // Persist data written to update storage to data store
    private fun persistUpdatesAsync(): Single<SyncResult> = Single.fromCallable {
        val locationData = updateFileStorage.read()
        val hasUpdate = locationData.isPresent()
        // With nothing stored, the data store is left untouched and update file storage is not
        // cleared.
        if (!hasUpdate) {
            SyncResult.success(false)
        } else {
            try {
                dataStore.runTransaction { ds ->
                    if (locationData.isPresent()) {
                        val data = locationData.get()
                        writeAirports(Pair(data.airports, data.terminals), ds)
                        writeLounges(data.lounges, ds)
                        // Dining catalogs are written only on this path; the bundled path never
                        // touches them.
                        writeCatalogs(Pair(data.offers, data.outlets), ds)
                    }
                    WritableDataStore.Transaction.Result.COMMIT
                }
                // Clearing happens only after the transaction returns, so if the transaction
                // throws, the stored update remains for a later attempt.
                updateFileStorage.clear()
                SyncResult.success(true)
            } catch (dse: DataStoreException) {
                // Every exception becomes this same failure result instead of an error on the
                // Single.
                SyncResult.failure(
                    SyncException("Exception occurred while persisting data from update storage", dse)
                )
            } catch (ex: Exception) {
                SyncResult.failure(
                    SyncException("Exception occurred while persisting data from update storage", ex)
                )
            }
        }
    }

    /**
     * Each table is cleared and then refilled, so each call replaces its contents; the pair's
     * first list goes to airports and its second to terminals.
     */
    private fun writeAirports(
        airportsAndTerminals: Pair<List<Airport>, List<Terminal>>,
        transaction: WritableDataStore
    ) {
        transaction.airports().clear()
        transaction.airports().insertAll(airportsAndTerminals.first)
        transaction.terminals().clear()
        transaction.terminals().insertAll(airportsAndTerminals.second)
    }

    private fun writeLounges(lounges: List<Lounge>, transaction: WritableDataStore) {
        transaction.lounges().clear()
        transaction.lounges().insertAll(lounges)
    }

    /**
     * The pair's first list goes to diningCredits and its second to diningOffers, each replacing
     * the table's contents.
     */
    private fun writeCatalogs(
        eDiningCreditsAndOffers: Pair<List<Offer>, List<Outlet>>,
        transaction: WritableDataStore
    ) {
        transaction.diningCredits().clear()
        transaction.diningCredits().insertAll(eDiningCreditsAndOffers.first)
        transaction.diningOffers().clear()
        transaction.diningOffers().insertAll(eDiningCreditsAndOffers.second)
    }
}
