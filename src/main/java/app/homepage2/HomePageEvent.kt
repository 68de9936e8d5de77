package app.homepage2

/**
 * One-off events of the home page.
 */
sealed class HomePageEvent {
    /**
     * Greets the member in the named city, over that city's image; isCached tells whether the
     * image was loaded before.
     */
    data class ShowLocalisedWelcome(
        val cityDisplayName: String,
        val cityImageUrl: String,
        val isCached: Boolean
    ) : HomePageEvent()
}
