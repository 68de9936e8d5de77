/*
 * Gson model of a home collateral block; the JSON key "legal" fills legalDto with the nested legal
 * content.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeCollateralDto(
    @SerializedName("imagePath") val imagePath: String? = null,
    @SerializedName("secondaryImagePath") val secondaryImagePath: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("legal") val legalDto: HomeLegalDto? = null,
)
