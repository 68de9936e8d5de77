/*
 * Gson request body for a location lookup by location type at exact coordinates; "_type" defaults
 * to "FindAccurate", so callers can leave it out.
 */
package location.search.dto

import com.google.gson.annotations.SerializedName

data class AccurateLocationSearchDto(
    @SerializedName("_type")
    val type: String = "FindAccurate",

    @SerializedName("locationType")
    val locationType: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
