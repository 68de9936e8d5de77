/*
 * Gives the city near the device, looking it up at most once per 30-minute window and otherwise
 * reading it back as JSON from a key-value store. getNearbyCity compares the stored last-check
 * time with the clock. On a fresh check it gets a location, asks the location service for a city,
 * and stores the city with the time, or clears the city if none comes back. Each result is marked
 * as fresh or cached.
 */
package app.location

import api.service.LocationSource
import android.location.Location
import app.inventory.AirportSearchSource
import app.inventory.City
import scheduler.SchedulerExecutor
import storage.KeyValueStore
import app.time.JsonParser
import app.time.JsonSerializer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NearbyCityRepository @Inject constructor(private val gpsProvider: AirportSearchSource,
                                               private val nearbyCityService: LocationSource,
                                               private val keyValueStore: KeyValueStore,
                                               private val jsonSerializer: JsonSerializer,
                                               private val jsonDeserializer: JsonParser,
                                               private val schedulerExecutor: SchedulerExecutor) {
    companion object {
        /**
         * Both keys carry the class's simple name as a prefix, and getLastCheckKey and getCityKey
         * expose them so other code can reach the same entries.
         */
        private val LAST_NEARBY_CITY_CHECK_KEY = NearbyCityRepository::class.java.simpleName +
                                                 ".LAST_NEARBY_CITY_CHECK_KEY"
        private val NEARBY_CITY_CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(30L)
        private val NEARBY_CITY_KEY = NearbyCityRepository::class.java.simpleName +
                                      ".NEARBY_CITY_KEY"

        fun getLastCheckKey() = LAST_NEARBY_CITY_CHECK_KEY
        fun getCityKey() = NEARBY_CITY_KEY
    }

    data class NearbyCityResult(val city: City, val cached: Boolean)

    fun getNearbyCity(): Maybe<NearbyCityResult> {
        /**
         * A missing time defaults to 0, so the gap on a first call is the whole current epoch time
         * and a fresh lookup runs.
         */
        val timeLapseFromLastCheck = keyValueStore.getLong(LAST_NEARBY_CITY_CHECK_KEY, 0L)

        /**
         * Example: a last check at 1,000,000 ms and now at 2,900,000 ms gives 1,900,000 >
         * 1,800,000, so a fresh lookup runs. A gap of exactly 1,800,000 uses the cache, because
         * the test is strict.
         */
        return System.currentTimeMillis().let { currentTime ->
             if (currentTime - timeLapseFromLastCheck > NEARBY_CITY_CHECK_INTERVAL) {
                // Get the user's location
                gpsProvider.results
                        .subscribeOn(schedulerExecutor.main)
                        .unsubscribeOn(schedulerExecutor.main)
                        .switchIfEmpty(Maybe.error(Throwable("Location is unavailable")))
                        .flatMap { requestNearbyCity(currentTime, it) }
                        .map { freshResult(it) }
            } else {
                 // serve from cache
                 loadCachedCity().map { cachedResult(it) }
            }
         }
    }

    /**
     * The time is saved on success and on empty completion, so an empty answer also blocks lookups
     * for the interval. On an error nothing is saved, and the next call tries again.
     */
    private fun requestNearbyCity(currentTime: Long, location: Location) : MaybeSource<City> {
        return nearbyCityService.findLocation(location.latitude,
                                              location.longitude)
                .subscribeOn(schedulerExecutor.io)
                .doOnSuccess { storeCityAndTime(currentTime, it) }
                .doOnComplete { clearCityAndStoreTime(currentTime) }
    }

    private fun storeCityAndTime(time: Long, city: City) {
        saveCity(city)
        saveLastCheckTime(time)
    }

    private fun clearCityAndStoreTime(time: Long) {
        clearCity()
        saveLastCheckTime(time)
    }


    private fun freshResult(city: City) = NearbyCityResult(city, false)
    private fun cachedResult(city: City) = NearbyCityResult(city, true)

    /**
     * If the read yields null, fromCallable completes empty, so the cached branch may emit nothing
     * within the interval.
     */
    private fun loadCachedCity(): Maybe<City>
            = Maybe.fromCallable { readCachedCity() }

    private fun readCachedCity() = jsonDeserializer.fromJson<City>(keyValueStore.getString(NEARBY_CITY_KEY),
                                                             City::class.java)

    private fun saveCity(city: City) {
        keyValueStore.putString(NEARBY_CITY_KEY, jsonSerializer.toJson(city))
    }

    private fun clearCity() {
        keyValueStore.remove(NEARBY_CITY_KEY)
    }

    private fun saveLastCheckTime(time: Long) {
        keyValueStore.putLong(LAST_NEARBY_CITY_CHECK_KEY, time)
    }
}
