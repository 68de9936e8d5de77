package app.evverel

import app.prompt.Screen

/**
 * Tabs of the visits area, each tracked as a screen view when it opens.
 */
enum class EvveRelTab(private val screenName: String) {
    VISIT_HISTORY("VISIT HISTORY");

    fun eventName(): Screen = Screen(screenName)
}
