/*
 * Gson model of a product, its clients with their logo and background colour, and a set of feature
 * flags in extendedData. Every constructor parameter here has a default, so Gson can build each
 * object through the no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("clients") var clients: List<ClientDto>? = null,
    @SerializedName("extendedData") var extendedData: ExtendedDataDto? = null
) {
    data class ClientDto(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("role") var role: String? = null,
        @SerializedName("collateral") var collateral: CollateralDto? = null
    ) {
        data class CollateralDto(
            @SerializedName("logoUrl") val logoUrl: String? = null,
            @SerializedName("backgroundColour") val backgroundColour: String? = null
        )
    }

    /**
     * A key containing a dot is matched as one literal JSON name, not a nested path. Absent flags
     * do not share one fallback: meetAndGreet, canShowWorkSpace and taxRefund become false,
     * carRental, dutyFreeShopping and airportTransfer become true, and the rest become null.
     */
    data class ExtendedDataDto(
        @SerializedName("takeout") val takeout: Boolean? = null,
        @SerializedName("feature.cyriVioServices") val cyriVioServicesAvailability: Boolean? = null,
        @SerializedName("QuaroVan.MeetAndGreet") val meetAndGreet: Boolean? = false,
        @SerializedName("QuaroVan.CarRental") val carRental: Boolean? = true,
        @SerializedName("QuaroVan.DutyFreeShopping") val dutyFreeShopping: Boolean? = true,
        @SerializedName("QuaroVan.AirportTransfer") val airportTransfer: Boolean? = true,
        @SerializedName("migration.date") var migrationDate: String? = null,
        @SerializedName("QuaroVan.Workspaces") var canShowWorkSpace: Boolean? = false,
        @SerializedName("QuaroVan.TaxRefund") var taxRefund: Boolean? = false
    )
}
