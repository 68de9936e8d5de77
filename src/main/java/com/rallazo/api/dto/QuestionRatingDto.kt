/*
 * One answered question; ReviewDtoTypeAdapter writes it as Code and Rating.
 */
package com.rallazo.api.dto

data class QuestionRatingDto(
    val code: String,
    val rating: Int
)
