/*
 * Optional source and source name, both null by default.
 */
package app.solmerix

data class HomepageCarouselItemExtendedData(val source: String? = null, val sourceName: String? = null)
