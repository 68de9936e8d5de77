/*
 * Gson model of a location's "extendedData" object, with two nullable strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StartLocationExtendedDataDto(
    @SerializedName("source") val source: String? = null,
    @SerializedName("sourceName") val sourceName: String? = null,
)
