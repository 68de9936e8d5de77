/*
 * Gson model of a bookmark record; each JSON key maps to a nullable field, so absent keys stay
 * null.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BookmarkDto(
    @SerializedName("FavouriteId") val bookmarkId: Int? = null,
    @SerializedName("Id") val itemId: String? = null,
    @SerializedName("Type") val itemType: String? = null,
    @SerializedName("CreationDate") val creationDate: Date? = null
)
