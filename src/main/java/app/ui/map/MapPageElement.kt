/*
 * Row model for the map list; MapPageViewHolder hides any text that is null or blank.
 */
package app.ui.map

import app.inventory.Airport
import app.list.PageElement

data class MapPageElement(
    val title: CharSequence? = null,
    val callToActionTitle: CharSequence? = null,
    val body: CharSequence? = null,
    val airport: Airport? = null,
) : PageElement()
