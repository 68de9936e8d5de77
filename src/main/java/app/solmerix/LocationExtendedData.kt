package app.solmerix

/** Extended data for a location. */
data class LocationExtendedData(
    val iataCode: String? = null,
    val backOfficeCode: String? = null
)
