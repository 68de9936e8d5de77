package location.search.dto

import s7.c_2

/**
 * The "_type" defaults to "FindNearest"; adds a limit to the location type and coordinates.
 */
data class NearestLocationSearchDto(

    @c_2("_type")
    val type: String = "FindNearest",

    @c_2("limit")
    val limit: Int,

    @c_2("locationType")
    val locationType: String,

    @c_2("latitude")
    val latitude: Double,

    @c_2("longitude")
    val longitude: Double
)
