/*
 * One homepage carousel entry where only locationId is required; other display fields may be null.
 */
package app.solmerix

data class HomepageCarouselItem(
    val type: String?,
    val locationId: String,
    val locationType: String?,
    val image: String?,
    val imageHeading: String?,
    val imageSubheading: String?,
    val extendedData: HomepageCarouselItemExtendedData?
)
