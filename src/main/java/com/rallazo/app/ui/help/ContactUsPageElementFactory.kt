/*
 * Turns a ContactUs model into an ordered list of centred text page elements: an optional title,
 * an optional description, then one element per service centre. Description and centre HTML is
 * parsed into spans, then passed through the linkifier, so a URL tap in them is reported with that
 * URL.
 */
package com.rallazo.app.ui.help

import android.app.Application
import android.text.Spanned
import android.text.style.URLSpan
import android.view.Gravity
import androidx.core.text.parseAsHtml
import analytics.EventTracker
import app.inventory.ContactUs
import app.list.PageElement
import app.list.decorateAllExceptLast
import app.list.decorateLast
import app.list.textPageElement
import presets.DefaultPresets
import com.rallazo.app.util.ClickableLinks
import com.rallazo3.R
import javax.inject.Inject

class ContactUsPageElementFactory @Inject constructor(
    private val application: Application,
    private val analytics: EventTracker
) {
    private val baseUrl = "https://lounges.example"

    /**
     * Shared by the description and every centre entry, so changing it changes how all HTML on the
     * page is read.
     */
    val htmlParser: (String) -> Spanned = { html: String -> html.parseAsHtml() }

    // Tracks taps on URL links in the parsed text.
    val linkifier = { spanned: Spanned ->
        ClickableLinks.addLinks(spanned) { _, span ->
            if (span is URLSpan) {
                analytics.track(ContactUsLinkEvent(span.url))
            }
            false
        }
    }

    fun create(contactUs: ContactUs): List<PageElement> {
        // The title and description form one group, and only its last element gets the capped
        // preset. With both present only the description is decorated; with just a title, the
        // title is. In the centres group every element except the last is decorated. Flattening
        // keeps the order title, description, centres.
        return listOf(
            listOfNotNull(createTitle(contactUs), createDescription(contactUs)).decorateLast(DefaultPresets.cappedPreset),
            createParagraphs(contactUs).decorateAllExceptLast(DefaultPresets.cappedPreset)
        )
            .flatten()
    }

    private fun createDescription(contactUs: ContactUs): PageElement? {
        val content = contactUs.content
        // Null, empty and whitespace-only content all yield null, which listOfNotNull in create
        // drops.
        if (content != null && !content.isBlank()) {
            return textPageElement(application) {
                setText(linkifier(htmlParser.invoke(content)))
                setTextAppearance(R.style.Body)
                setGravity(Gravity.CENTER)
                margins {
                    setStart(R.dimen.tiny_margin)
                    setTop(R.dimen.keyline_vertical_default)
                    setBottom(R.dimen.keyline_vertical_default)
                }
            }
        }
        return null
    }

    private fun createParagraphs(contactUs: ContactUs): List<PageElement> {
        return contactUs.serviceCentres.map {
            textPageElement(application) {
                // Parsed HTML can end in newlines from closing block tags, so trailing whitespace
                // is trimmed. Unlike the description, these elements turn on link movement.
                setText(linkifier(htmlParser.invoke(it)).trimEnd())
                setLinkMovement(true)
                setTextAppearance(R.style.Body)
                setGravity(Gravity.CENTER)
                margins {
                    setStart(R.dimen.keyline_horizontal_large)
                    setTop(R.dimen.keyline_vertical_default)
                    setBottom(R.dimen.keyline_vertical_default)
                    setEnd(R.dimen.keyline_horizontal_large)
                }
            }
        }
    }

    private fun createTitle(contactUs: ContactUs): PageElement? {
        val title = contactUs.title
        // Same blank rule as the description, but the title is set as plain text, not parsed as
        // HTML.
        if (title != null && !title.isBlank()) {
            return textPageElement(application) {
                setText(title)
                setTextAppearance(R.style.ContactUsTitleTextAppearance)
                setGravity(Gravity.CENTER)
                margins {
                    setStart(R.dimen.keyline_horizontal_large)
                    setTop(R.dimen.keyline_vertical_default)
                    setBottom(R.dimen.keyline_vertical_default)
                    setEnd(R.dimen.keyline_horizontal_small)
                }
            }
        }
        return null
    }
}
