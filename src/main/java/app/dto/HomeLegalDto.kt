/*
 * Gson model of legal content; the JSON "legalText" list fills links, and "terms" fills
 * disclaimerDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeLegalDto(
    @SerializedName("legalTitle") val title: String? = null,
    @SerializedName("legalText") val links: List<HomeLegalLinkDto>? = null,
    @SerializedName("terms") val disclaimerDto: HomeDisclaimerDto? = null,
)
