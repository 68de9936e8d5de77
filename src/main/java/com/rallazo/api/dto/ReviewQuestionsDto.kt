/*
 * Gson model of a review form: its questions, plus the comment label and a flag for that label.
 */
package com.rallazo.api.dto

import com.google.gson.annotations.SerializedName

data class ReviewQuestionsDto(
    @SerializedName("Questions") var questions: List<QuestionDto>,
    @SerializedName("CommentLabel") var commentLabel: String,
    @SerializedName("CommentLabelActive") var commentLabelActive: Boolean = false
)
