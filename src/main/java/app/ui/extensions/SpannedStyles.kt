/*
 * Styles spanned text with the accent color, read once: a translucent copy of it backs the text,
 * and the opaque color draws the bold, accent-styled part.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.resources.ColorIds
import app.resources.StyleRes
import d.SpannableBuilder

/**
 * The background color is derived from the accent color, so both follow the same resource.
 */
fun Spanned.applyAccentStyle(context: Context): Spanned {
    val color = ContextCompat.getColor(context, ColorIds.accent)
    // Keeps the accent's RGB and sets alpha to 102 of 255, about 40% opaque.
    val backgroundColor = ColorUtils.setAlphaComponent(color, 102)

    return SpannableBuilder.spannable(
        this,
        context
    ) {

        appearanceFrom(StyleRes.base_style, 0)
        background(backgroundColor)
        styled(Typeface.BOLD) {
            appearance(StyleRes.accent_style)
            foreground(color)
        }
    }
}
