package app.solmerix

/**
 * Container for homepage content.
 *
 * [homepageElements] is nullable and defaults to null when absent.
 */
data class HomepageData(
    val homepageElements: List<HomepageElement>? = null)
