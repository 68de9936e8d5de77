package app.ui.extensions

import android.content.Context
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.resources.ColorIds
import app.resources.StyleRes
import d.b_2

/**
 * The background color is derived from the accent color, so both follow the same resource.
 */
fun Spanned.applyAccentStyle(context: Context): Spanned {
    val color = ContextCompat.getColor(context, ColorIds.accent)
    val backgroundColor = ColorUtils.setAlphaComponent(color, 102)

    return b_2.c(
        this,
        context
    ) {

        f(StyleRes.base_style, 0)
        d(backgroundColor)
        c(1) {
            e(StyleRes.accent_style)
            c(color)
        }
    }
}
