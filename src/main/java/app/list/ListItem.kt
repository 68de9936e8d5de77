package app.list

import androidx.annotation.DrawableRes

/**
 * A card with a header, a text and an optional image, shown by SolmeRixCollateralViewHolder.
 */
data class ListItem(
    val header: CharSequence?,
    val text: CharSequence?,
    @DrawableRes val imageRes: Int? = null
) : PageElement()
