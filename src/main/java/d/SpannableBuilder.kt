package d

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * The project's spannable builder: [spannable] copies a text and lets a block put spans on it, on the whole
 * text or on the parts an HTML style (bold, italic) marks.
 */
object SpannableBuilder {

    fun spannable(text: CharSequence, context: Context, block: Spans.() -> Unit): Spanned =
        SpannableStringBuilder(text).also { Spans(it, context, 0, it.length).block() }

    /**
     * Puts spans on [start]..[end] of [text].
     */
    class Spans(
        private val text: SpannableStringBuilder,
        private val context: Context,
        private val start: Int,
        private val end: Int
    ) {
        /** A text appearance from [offset] (counted from the start of this range) to its end. */
        fun appearanceFrom(@StyleRes style: Int, offset: Int) = span(TextAppearanceSpan(context, style), start + offset, end)

        /** A background colour over this range. */
        fun background(@ColorInt color: Int) = span(BackgroundColorSpan(color), start, end)

        /** A text appearance over this range. */
        fun appearance(@StyleRes style: Int) = span(TextAppearanceSpan(context, style), start, end)

        /** A text colour over this range. */
        fun foreground(@ColorInt color: Int) = span(ForegroundColorSpan(color), start, end)

        /**
         * Runs [block] on each part of this range that a StyleSpan of [typefaceStyle]
         * (android.graphics.Typeface.BOLD, ITALIC ...) marks.
         */
        fun styled(typefaceStyle: Int, block: Spans.() -> Unit) {
            text.getSpans(start, end, StyleSpan::class.java)
                .filter { it.style == typefaceStyle }
                .forEach { Spans(text, context, text.getSpanStart(it), text.getSpanEnd(it)).block() }
        }

        private fun span(what: Any, from: Int, to: Int) {
            if (from < to) {
                text.setSpan(what, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
