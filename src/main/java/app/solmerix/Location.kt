package app.solmerix

/**
 * Location item with its type, position, extended data and collateral.
 */
data class Location(
    val id: String?,
    val type: LocationType,
    val name: String?,
    val parentId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val extendedData: LocationExtendedData?,
    val collateral: LocationCollateral?
)
