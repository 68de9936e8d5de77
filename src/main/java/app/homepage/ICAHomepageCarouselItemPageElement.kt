/*
 * Holds one carousel item's texts, image, location id and source name; being a data class, it
 * compares by these values.
 */
package app.homepage

import app.list.PageElement
import app.list.TextPageElement2

data class ICAHomepageCarouselItemPageElement(
    val imageTitle: CharSequence?,
    val imageSubtitle: CharSequence?,
    val image: TextPageElement2?,
    val locationId: String,
    val sourceName: String
) : PageElement()
