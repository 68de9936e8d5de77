/*
 * Defines the three analytics events of the lounge review sentiment flow: the rating scale being
 * shown, the skip action, and a submitted score. Each reports a fixed event name, a details string
 * built from its constructor values, and the shared lounge review category label.
 */
package com.rallazo.app.ui.lounge_review

import app.prompt.AnalyticsEvent
import analytics.EventName

sealed class LoungeReviewEvent: AnalyticsEvent() {
    data class RatingScaleShown(private val loungeName: String?, private val loungeCode: String?) : LoungeReviewEvent() {
        override fun eventName(): String {
            return "rate_your_visit_sentiment_scale_displayed"
        }

        override fun eventDetails(): String {
            // A null name or code is concatenated as the text "null", so details read like "null /
            // ABC" instead of failing.
            return loungeName + " / " + loungeCode
        }

        override fun category(): String {
            return EventName.LOUNGE_REVIEW.label
        }
    }

    data class Skip(private val loungeName: String?, private val loungeCode: String?) : LoungeReviewEvent() {
        override fun eventName(): String {
            return "skip_sentiment_clicked"
        }

        override fun eventDetails(): String {
            return loungeName + " / " + loungeCode
        }

        override fun category(): String {
            return EventName.LOUNGE_REVIEW.label
        }
    }

    data class RatingSubmitted(
        private val loungeName: String?,
        private val loungeCode: String?,
        private val score: Int
    ) :
        LoungeReviewEvent() {
        override fun eventName(): String {
            return "rate_your_visit_sentiment_scale_submitted"
        }

        override fun eventDetails(): String {
            // The score comes first here, unlike in the other two events; a score of 4 for lounge
            // "Name" with code "CODE" gives "4 / Name / CODE".
            return "$score / $loungeName / $loungeCode"
        }

        override fun category(): String {
            return EventName.LOUNGE_REVIEW.label
        }
    }
}
