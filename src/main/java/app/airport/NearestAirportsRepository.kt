/*
 * Supplies nearby airports by serving the shared in-memory cache and refreshing it from a device
 * location when it is stale. A refresh takes one location result and asks the nearby service for
 * airports around it. It then stores the list in CachedAirportsProvider and records the check time
 * in the key-value store. Staleness compares that stored time with dateProvider.start against a
 * 30-minute window, so the store and the cache together decide whether the next call hits the
 * network.
 */
package app.airport

import api.service.NearbyService
import app.time.TimeRange
import app.inventory.Airport
import app.inventory.AirportSearchSource
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import scheduler.SchedulerExecutor
import storage.KeyValueStore

class NearestAirportsRepository @Inject constructor(
        private val gpsProvider: AirportSearchSource,
        private val findNearestAirportsService: NearbyService,
        private val keyValueStore: KeyValueStore,
        private val schedulerExecutor: SchedulerExecutor,
        private val cachedAirportsProvider: CachedAirportsProvider,
        private val dateProvider: TimeRange
) {

    fun getNearestAirports(): Observable<List<Airport>> {
        // When the cache is stale, subscribers first get the current cache, possibly empty, and
        // then the fetched list; concatWith subscribes to the fetch only after the cache
        // observable completes.
        return if (isCacheStale()) {
            getCachedAirportsObservable()
                    .concatWith(fetchNearestAirportsFromGps())
        } else {
            getCachedAirportsObservable()
        }
    }

    /**
     * If the location source completes empty, flatMapSingleElement stays empty, so no service call
     * is made and nothing is cached.
     */
    private fun fetchNearestAirportsFromGps(): Maybe<List<Airport>> {
        return gpsProvider.results
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
                .flatMapSingleElement { location ->
                    findNearestAirportsService
                            .findNearby(location.latitude, location.longitude, 5)
                            .subscribeOn(schedulerExecutor.mainThread)
                }.doOnSuccess { airports ->
                    cacheAirports(airports)
                    // The cache and timestamp are written only on success, so a failed or empty
                    // fetch keeps the old check time and the next call tries again.
                    saveLastCheckTime(dateProvider.start)
                }
    }

    private fun cacheAirports(airports: List<Airport>) {
        cachedAirportsProvider.setAirports(airports)
    }

    private fun saveLastCheckTime(time: Long) {
        keyValueStore.putLong(LAST_NEAREST_AIRPORTS_CHECK_KEY, time)
    }

    // Stale when the last check is too old or nothing is cached yet
    private fun isCacheStale(): Boolean {
        // A missing key reads as 0, so any current time above 1,800,000 ms makes the first check
        // stale.
        val lastKnownCheckTime = keyValueStore.getLong(LAST_NEAREST_AIRPORTS_CHECK_KEY, 0)
        val currentTime = dateProvider.start
        // The comparison is strict: with a last check at 10:00, a call at 10:30 is fresh and a
        // call at 10:31 is stale.
        return currentTime - lastKnownCheckTime > CACHE_TIME_MS ||
                       cachedAirportsProvider.getCachedAirports().isEmpty()
    }

    /**
     * fromCallable reads the cache when subscribed, not when the observable is built.
     */
    private fun getCachedAirportsObservable(): Observable<List<Airport>> =
            Observable.fromCallable { cachedAirportsProvider.getCachedAirports() }

    companion object {
        /**
         * The key is namespaced by this class's fully qualified name.
         */
        private val LAST_NEAREST_AIRPORTS_CHECK_KEY =
                NearestAirportsRepository::class.qualifiedName + ".LAST_NEAREST_AIRPORTS_CHECK_KEY"
        private val CACHE_TIME_MS = TimeUnit.MINUTES.toMillis(30)
    }
}
