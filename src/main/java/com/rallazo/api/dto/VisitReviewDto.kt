/*
 * Gson-mapped request body for a lounge visit review, with each property bound to a capitalised
 * JSON key and the "Questions" array read into the rating list.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class VisitReviewDto(
        @SerializedName("LoungeCode") val loungeCode: String,
        @SerializedName("VisitReference") val visitReference: String,
        @SerializedName("VisitDate") val visitDate: String,
        @SerializedName("CommentText") val commentText: String,
        @SerializedName("Questions") val rating: List<RatingDto>
)
