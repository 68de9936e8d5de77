package app.solmerix

/** Collateral for a location. */
data class LocationCollateral(
    val facilities: List<Amenity> = emptyList(),
    val heading: String? = null,
    val locationInformation: String? = null,
    val marketingCopy: String? = null,
    val openingHours: String? = null,
    val images: List<Image> = emptyList(),
    val videos: List<Video> = emptyList(),
    val guides: List<Guide> = emptyList()
)
