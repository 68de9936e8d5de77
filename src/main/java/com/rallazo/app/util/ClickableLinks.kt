package com.rallazo.app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Makes the links of a text report their taps: each URLSpan is replaced by one that first asks the
 * listener, and opens the link as usual when the listener returns false.
 */
object ClickableLinks {

    fun addLinks(text: Spanned, onLinkClicked: (View, ClickableSpan) -> Boolean): Spanned {
        val result = SpannableString(text)
        for (span in result.getSpans(0, result.length, URLSpan::class.java)) {
            val start = result.getSpanStart(span)
            val end = result.getSpanEnd(span)
            val flags = result.getSpanFlags(span)
            result.removeSpan(span)
            result.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) {
                    if (!onLinkClicked(widget, span)) {
                        super.onClick(widget)
                    }
                }
            }, start, end, flags)
        }
        return result
    }
}
