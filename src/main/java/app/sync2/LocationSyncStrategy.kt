/*
 * Downloads location data and, when the source reports new content, replaces the locally stored
 * airports, terminals, lounges, offers and outlets with it. execute fetches on the io scheduler,
 * then the write runs on the handler thread inside one DataStore edit. Every outcome, including
 * fetch and write errors, is delivered as a SyncResult, so the returned Single does not end in an
 * error.
 */
package app.sync2

import api.service.NewContentCacheableResource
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
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import javax.inject.Inject
import scheduler.SchedulerExecutor

/**
 * Syncs the [Airport]s, [Terminal]s, [Lounge]s, [Offer]s and [Outlet]s from backend into the local data store
 */
class LocationSyncStrategy @Inject constructor(
    private val dataStore: DataStore,
    private val locationService: LocationDataFetcher,
    private val schedulerExecutor: SchedulerExecutor
) : Syncable {

    /**
     * Errors from loading or from writing are turned into a failure result by mapSyncError instead
     * of reaching the subscriber.
     */
    override fun execute(): Single<SyncResult> {
        return locationService
            .loadProfile()
            .subscribeOn(schedulerExecutor.io())
            .flatMap { handleSyncData(this, it) }
            .onErrorResumeNext { mapSyncError(it) }
    }

    private fun handleSyncData(
        owner: LocationSyncStrategy,
        syncData: LocationSyncData
    ): SingleSource<SyncResult> {
        // Only a NewContentCacheableResource carries data to write; any other resource means
        // nothing changed and is reported as success(false) without touching the store.
        return when (syncData.resource) {
            is NewContentCacheableResource<*> ->
                owner
                    .createWriteObservable(syncData)
                    .subscribeOn(owner.schedulerExecutor.handlerThread())
                    .observeOn(owner.schedulerExecutor.handlerThread())
            else -> Single.just(SyncResult.success(false))
        }
    }

    /**
     * SyncException keeps the original error as its cause.
     */
    private fun mapSyncError(error: Throwable): SingleSource<SyncResult> {
        return Single.just(
            SyncResult.failure(
                SyncException("Error fetching location data", error)
            )
        )
    }

    /**
     * Creates [Single] that will be emitted when location data is written to the database
     */
    private fun createWriteObservable(syncData: LocationSyncData): Single<SyncResult> =
        Single.create { emitter -> writeSyncData(syncData, this, emitter) }

    /**
     * The cast to NewContentCacheableResource holds because handleSyncData only routes that type
     * here. Only DataStoreException is caught; other throwables, such as a failed cast of
     * newContent to LocationData, leave Single.create as an error that execute maps to a failure.
     */
    private fun writeSyncData(
        syncData: LocationSyncData,
        owner: LocationSyncStrategy,
        emitter: SingleEmitter<SyncResult>
    ) {
        try {
            val resource = syncData.resource as NewContentCacheableResource<*>
            owner.writeLocationData(resource.newContent as LocationData, emitter)
        } catch (exception: DataStoreException) {
            val syncException =
                SyncException(
                    "Error occurred while writing sync data to database.",
                    exception
                )

            // Emitting is skipped once the subscriber has disposed.
            if (!emitter.isDisposed) {
                emitter.onSuccess(SyncResult.failure(syncException))
            }
        }
    }

    private fun writeLocationData(locationData: LocationData, emitter: SingleEmitter<SyncResult>) {
        // All replace steps share the one editor handed to this edit block.
        dataStore.edit { editor ->
            writeLocationDataToDb(this, locationData, emitter, editor)
        }
    }

    /**
     * success(true) is emitted inside the edit block, before COMMIT is returned to the data store.
     */
    private fun writeLocationDataToDb(
        owner: LocationSyncStrategy,
        locationData: LocationData,
        emitter: SingleEmitter<SyncResult>,
        editor: DataStoreEditor
    ): DataStoreEditor.Transaction.Result {
        val airports = locationData.airports
        val terminals = locationData.terminals
        owner.replaceLocationEntries(airports, terminals, editor)
        owner.replaceLoungeEntries(locationData.lounges, editor)
        owner.replaceCardEntries(locationData.offers, locationData.outlets, editor)
        if (!emitter.isDisposed) {
            emitter.onSuccess(SyncResult.success(true))
        }
        return DataStoreEditor.Transaction.Result.COMMIT
    }

    /**
     * Each table is cleared before adding, so the backend lists replace the stored rows rather
     * than merging with them; an empty list leaves that table empty.
     */
    private fun replaceLocationEntries(
        airports: List<Airport>,
        terminals: List<Terminal>,
        editor: DataStoreEditor
    ) {
        editor
            .airports()
            .clear()

        editor
            .airports()
            .addAll(airports)

        editor
            .terminals()
            .clear()

        editor
            .terminals()
            .addAll(terminals)
    }

    private fun replaceLoungeEntries(lounges: List<Lounge>, editor: DataStoreEditor) {
        editor
            .lounges()
            .clear()

        editor
            .lounges()
            .addAll(lounges)
    }

    private fun replaceCardEntries(offers: List<Offer>, outlets: List<Outlet>, editor: DataStoreEditor) {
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
