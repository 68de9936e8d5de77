/*
 * Wraps the start payload, read from the top-level JSON key data.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StartDto(
    @SerializedName("data")
    val startData: StartDataDto? = null,
)
