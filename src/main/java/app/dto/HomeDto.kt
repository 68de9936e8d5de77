/*
 * Gson root of the home response; its "data" object fills homeData.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeDto(
    @SerializedName("data") val homeData: HomeDataDto? = null,
)
