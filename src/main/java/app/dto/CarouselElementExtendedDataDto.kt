/*
 * Carries an external id and redemption details for one carousel entry.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the dotted names as literal flat keys such as redemption.url, not as a nested
 * redemption object.
 */
data class CarouselElementExtendedDataDto(
    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("redemption.redemptionTypeCode")
    val redemptionTypeCode: String? = null,

    @SerializedName("redemption.url")
    val redemptionUrl: String? = null,

    @SerializedName("redemption.credential")
    val redemptionCredential: String? = null,
)
