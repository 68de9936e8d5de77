package location.search.dto

import s7.c_2

/**
 * The "_type" defaults to "FindAccurate"; callers pass only location type and coordinates.
 */
data class AccurateLocationSearchDto(
    @c_2("_type")
    val type: String = "FindAccurate",

    @c_2("locationType")
    val locationType: String,

    @c_2("latitude")
    val latitude: Double,

    @c_2("longitude")
    val longitude: Double
)
