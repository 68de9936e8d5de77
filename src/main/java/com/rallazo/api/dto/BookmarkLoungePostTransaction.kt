/*
 * Request body naming one lounge, sent under the key LoungeCode.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class BookmarkLoungePostTransaction(
    @SerializedName("LoungeCode") val bookmarkItemId: String? = null
): DtoMarker
