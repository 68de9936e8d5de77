package app.solmerix

/**
 * A single Homepage section that includes a heading, optional logo, and a horizontal carousel.
 *
 * The kind of section is given by [type].
 */
data class HomepageElement(  val type: String,
                             val heading: String?,
                             val headingLabel: String?,
                             val logo: String?,
                             val carousel: List<HomepageCarouselItem>
)
