/*
 * Parses a response body as a JSON array of location DTOs and passes the list to a mapper that
 * builds the location data.
 */
package app.location3

import app.amenity.LocationDto
import app.inventory.LocationData
import app.time.JsonParser
import app.visit.LoungeMapper
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class LocationListDeserializer @Inject constructor(
        private val jsonDeserializer: JsonParser,
        private val locationDataMapper: LoungeMapper
) : ResponseMapper<LocationData>() {
    override fun parseValue(body: String): LocationData {
        val dtoList: List<LocationDto> = jsonDeserializer.fromJson(
                body,
                TypeToken.getParameterized(List::class.java, LocationDto::class.java).type
        )
        return locationDataMapper.buildResult(dtoList)
    }
}
