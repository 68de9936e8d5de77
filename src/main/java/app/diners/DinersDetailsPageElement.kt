/*
 * Page element with an optional details resource id, optional logo and nested elements.
 */
package app.diners

import app.list.DrawablePageElement
import app.list.PageElement

data class DinersDetailsPageElement(
    val detailsRes: Int?,
    val logo: DrawablePageElement?,
    val items: List<PageElement>
) : PageElement()
