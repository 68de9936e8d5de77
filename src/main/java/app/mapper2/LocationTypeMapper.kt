/*
 * Maps a location type label to a LocationType, ignoring case.
 */
package app.mapper2

import app.solmerix.LocationType
import java.util.Locale
import javax.inject.Inject

class LocationTypeMapper @Inject constructor() {
    fun toLocationType(stringValue: String?): LocationType {

        if (stringValue == null) return LocationType.UNKNOWN

        // Lowercasing with Locale.ROOT keeps matching independent of the device language.
        // "Airport" becomes AIRPORT, while null or unknown labels become UNKNOWN.
        return when (stringValue.lowercase(Locale.ROOT)) {
            "city" -> LocationType.CITY
            "world" -> LocationType.WORLD
            "lounge" -> LocationType.LOUNGE
            "terminal" -> LocationType.TERMINAL
            "airport" -> LocationType.AIRPORT
            "country" -> LocationType.COUNTRY
            else -> LocationType.UNKNOWN
        }
    }
}
