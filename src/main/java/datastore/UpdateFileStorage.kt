package datastore

import app.inventory.LocationData
import functional.Maybe

/**
 * Holds downloaded location data until it is written to the [DataStore].
 */
interface UpdateFileStorage {

    /** The held location data, or an empty Maybe when there is none. */
    fun read(): Maybe<LocationData>

    /** Holds [locationData] in place of any data held before. */
    fun store(locationData: LocationData)

    fun clear()
}
