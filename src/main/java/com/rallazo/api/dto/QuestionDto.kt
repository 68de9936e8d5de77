/*
 * Gson model of one review question with its allowed rating range, its place in the display order
 * and whether an answer is required.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("Code") var code: String,
    @SerializedName("Text") var text: String,
    @SerializedName("RatingMinValue") var ratingMinValue: Int = 0,
    @SerializedName("RatingMaxValue") var ratingMaxValue: Int = 0,
    @SerializedName("DisplayOrder") var displayOrder: Int = 0,
    @SerializedName("Mandatory") var mandatory: Boolean = false
)
