/*
 * Wraps the search payload found under the top-level JSON key data.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SearchDto(
    @SerializedName("data")
    val searchData: SearchDataDto? = null,
)
