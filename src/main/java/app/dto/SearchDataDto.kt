/*
 * Holds search results; a missing results key leaves an empty list.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SearchDataDto(
    @SerializedName("results")
    val results: List<SearchResultDto>? = emptyList()
)
