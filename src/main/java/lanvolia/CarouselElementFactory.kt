/*
 * Turns a CarouselElement into a CarouselPageElement. Heading, subheading and price are added to
 * the body in that order, each as a label of at most two lines and only when non-blank. The price
 * goes through formatBoldText, which uses splitAroundBoldTag to style the <b> segment bold and in
 * the highlight colour.
 */
package lanvolia

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.carousel3.createEllipsizedSubLabel
import app.carousel3.createEllipsizedLabel
import app.inventory.navigation.ColorIds
import app.solmerix.CarouselElement
import javax.inject.Inject
import app.list.BaseImagePageElement
import app.list.PageElement

class CarouselElementFactory @Inject internal constructor(private val context: Application) {

    fun createCarouselElement(model: CarouselElement): CarouselPageElement {

        // Body order is heading, subheading, price; a blank field is skipped rather than left as
        // an empty label.
        val body = mutableListOf<PageElement>()

        val heading = model.heading
        if (!heading.isNullOrBlank()) {
            body.add(createEllipsizedLabel(context, maxLines = 2) { text = heading })
        }

        val subheading = model.subheading
        if (!subheading.isNullOrBlank()) {
            body.add(createEllipsizedSubLabel(context, maxLines = 2) { text = subheading })
        }

        val price = model.price
        if (!price.isNullOrBlank()) {
            body.add(createEllipsizedSubLabel(context, maxLines = 2) { text = formatBoldText(price)})
        }

        val image = BaseImagePageElement(model.imagePath)
        val imageLabel = model.imageOverlayLabel
        return CarouselPageElement(model, image, imageLabel, body)
    }

    /**
     * Shows the text between <b> and </b> in bold and in the highlight colour, dropping the tags.
     */
    fun formatBoldText(text: String): Spanned {
        // When there is no non-blank bold part, the text is returned unstyled with its tags still
        // in it, so "From <b> </b>" shows the literal tags.
        val (prefix, boldText, suffix) = text.splitAroundBoldTag() ?: return SpannableString(text)
        val styledText = SpannableStringBuilder().append(prefix)
        val boldTextColor = ForegroundColorSpan(context.getColor(ColorIds.boldTextColor))

        // The start is taken after the prefix is appended. For "From <b>10</b> each", the prefix
        // "From " has length 5, so both spans cover 5 to 7.
        val boldTextSpanStart = styledText.length
        val boldTextSpan = StyleSpan(Typeface.BOLD)
        styledText.append(boldText)

        // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the span end is not covered, so the
        // suffix appended afterwards stays plain.
        styledText.setSpan(boldTextSpan, boldTextSpanStart, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        styledText.setSpan(boldTextColor, boldTextSpanStart, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return styledText.append(suffix)
    }
}
