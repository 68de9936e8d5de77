/*
 * Analytics event "no_mandatory_questions" whose category is the key given by the caller.
 */
package com.rallazo.app.ui.lounge_review

import app.prompt.AnalyticsEvent

class NoMandatoryQuestionsEvent(private val analyticsKey: String) : AnalyticsEvent() {
    override fun eventName(): String = "no_mandatory_questions"

    override fun eventDetail(): String = ""

    override fun category(): String = analyticsKey
}
