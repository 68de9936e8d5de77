package app.amenity

/**
 * The display texts and media of a location or inventory item. Every field is optional.
 */
data class Collateral(
    val value: String? = null,
    val outletId: Int? = null,
    val openingHours: String? = null,
    val location: String? = null,
    val images: List<MediaDto>? = null,
    val amenityTypes: List<AmenityType>? = null,
    val additional: String? = null,
    val conditions: String? = null,
    val ready2Order: String? = null,
    val discountPercent: Double? = null,
    val redemptionInstructions: String? = null,
    val longDescription: String? = null,
    val shortDescription: String? = null,
    val typeId: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
