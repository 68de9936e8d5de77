package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The issuer of the member's card: its name and the logo URLs for mobile and web.
 */
data class IssuerDto(
    @SerializedName("Name") val name: String = "",
    @SerializedName("MobileLogo") val mobileLogo: String = "",
    @SerializedName("WebsiteLogo") val websiteLogo: String = ""
)
