/*
 * Groups carousel elements with optional filter data, headings and type, all defaulted.
 */
package app.solmerix

data class Carousel(
    val carouselElements: List<CarouselElement> = listOf(),
    val filterData: String? = null,
    val heading: String? = null,
    val headingLabel: String? = null,
    val carouselType: String? = null
)
