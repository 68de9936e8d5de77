/*
 * Maps one location record from JSON through Gson, with its collateral and extended data nested
 * inside and an optional parent location of the same type.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names differ from JSON keys only for collateral and extendedData.
 */
data class LocationDto(
    @SerializedName("collateral")
    val locationCollateral: LocationCollateralDto? = null,
    @SerializedName("extendedData")
    val locationExtendedData: LocationExtendedDataDto? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("parentLocation")
    val parentLocation: LocationDto? = null
)
