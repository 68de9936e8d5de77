package tracking

import app.prompt.Screen

/**
 * Screens of the foundation area, each tracked as a screen view when it opens.
 */
enum class AnalyticsEvent(private val screenName: String) {
    SAVE_THE_CHILDREN_DETAIL("SAVE THE CHILDREN DETAIL");

    fun eventName(): Screen = Screen(screenName)
}
