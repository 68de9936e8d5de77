package com.rallazo.api.dto

// REQUEST
data class ReviewDto(
    val loungeCode: String?,
    val visitDate: String,
    val visitReference: String,
    val commentText: String,
    val questions: List<QuestionRatingDto>
)
