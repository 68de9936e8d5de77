/*
 * Gson request body for a nearest-location search, carrying a result limit, a location type and
 * coordinates; "_type" defaults to "FindNearest".
 */
package location.search.dto

import com.google.gson.annotations.SerializedName

data class NearestLocationSearchDto(

    @SerializedName("_type")
    val type: String = "FindNearest",

    @SerializedName("limit")
    val limit: Int,

    @SerializedName("locationType")
    val locationType: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
