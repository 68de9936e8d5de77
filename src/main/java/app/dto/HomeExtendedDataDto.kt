/*
 * Gson model of the home "extendedData" object, holding two nullable source strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeExtendedDataDto(
    @SerializedName("source") val source: String? = null,
    @SerializedName("sourceName") val sourceName: String? = null,
)
