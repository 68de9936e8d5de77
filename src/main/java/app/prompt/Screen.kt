package app.prompt

/**
 * A screen view handed to [analytics.EventTracker.track]: the screen's name and, where one screen
 * shows several things, which one.
 */
data class Screen(val name: String, val detail: String? = null) {
    /** The screen's name under the spelling some events read. */
    val screenName: String get() = name
}
