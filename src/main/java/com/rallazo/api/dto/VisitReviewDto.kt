package com.rallazo.api.dto

import serialization.ApiField

/**
 * Property names map to the API's PascalCase keys, and rating is sent under "Questions".
 */
internal data class VisitReviewDto(
        @ApiField("LoungeCode") val loungeCode: String,
        @ApiField("VisitReference") val visitReference: String,
        @ApiField("VisitDate") val visitDate: String,
        @ApiField("CommentText") val commentText: String,
        @ApiField("Questions") val rating: List<RatingDto>
)
