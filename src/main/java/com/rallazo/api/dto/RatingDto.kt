/*
 * Gson model of a question already rated, carrying the given score alongside its allowed range and
 * display position.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class RatingDto(
    @SerializedName("Code") var code: String,
    @SerializedName("Text") var text: String,
    @SerializedName("Rating") var rating: Int = 0,
    @SerializedName("RatingMinValue") var ratingMinValue: Int = 0,
    @SerializedName("RatingMaxValue") var ratingMaxValue: Int = 0,
    @SerializedName("DisplayOrder") var displayOrder: Int = 0
)
