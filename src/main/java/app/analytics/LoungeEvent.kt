/*
 * Base analytics event for lounge clicks. Subclasses fix the action, and the label is "position /
 * name / code".
 */
package app.analytics

import app.prompt.AnalyticsEvent

open class LoungeEvent(
    private val source: String?,
    private val loungeAction: String,
    private val position: Int,
    private val loungeName: String,
    private val loungeCode: String
) : AnalyticsEvent() {
    override fun eventAction(): String = loungeAction

    override fun eventLabel(): String = "$position / $loungeName / $loungeCode"

    /**
     * The source becomes the category, and a null source gives an empty category.
     */
    override fun eventCategory(): String = source.orEmpty()
}
