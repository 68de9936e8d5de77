/*
 * Joins strings into one CharSequence, each line marked by a black BulletSpan whose gap width
 * comes from a dimension resource.
 */
package app.text.bullets

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import design.R
import javax.inject.Inject

class BulletTextFormatter @Inject constructor(private val application: Application) {
    fun formatBullets(
        text: List<String>
    ): CharSequence {
        val gapWidth =
            application.resources.getDimensionPixelOffset(R.dimen.bullet_gap_width)
        val ctaText = SpannableStringBuilder()
        (0 until text.size).forEach { index ->
            val bullet = BulletSpan(gapWidth, Color.BLACK)
            val start: Int = ctaText.length
            ctaText.append(text[index])
            // The span runs from the item's start offset to the current end, so the newline
            // appended next stays outside it.
            ctaText.setSpan(bullet, start, ctaText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ctaText.append("\n")
        }
        // Every item, the last included, ends with a newline; an empty list gives an empty
        // builder.
        return ctaText
    }
}
