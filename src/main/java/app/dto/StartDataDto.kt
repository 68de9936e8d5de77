/*
 * Holds the mainContent list; a missing key leaves it null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StartDataDto(
    @SerializedName("mainContent")
    val mainContent: List<StartMainContentDto>? = null,
)
