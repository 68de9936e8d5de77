/*
 * A list item holding the rate button's label, a text appearance style resource and a background
 * drawable resource.
 */
package app.visithistory.details

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.list.PageElement

data class RateMyVisitPageElement(
        val buttonTitle: String,
        @StyleRes
        val style: Int,
        @DrawableRes
        val background: Int) : PageElement()
