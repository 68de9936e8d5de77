/*
 * Request body naming one offer outlet, sent under OfferOutletId.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class BookmarkOfferPostTransaction(
    @SerializedName("OfferOutletId") val bookmarkItemId: String? = null
): DtoMarker
