package app.dto

import com.google.gson.annotations.SerializedName

/**
 * One text of the home page's legal terms; a missing key gives null.
 */
data class PhoneDto(
    @SerializedName("value") val value: String? = null,
)
