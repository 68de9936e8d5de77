package app.homepage

import app.list.PageElement

/**
 * The row of carousel items that HomepageElementsMapper puts under the promoted-locations title.
 */
data class Lazy(val items: List<ICAHomepageCarouselItemPageElement>) : PageElement()
