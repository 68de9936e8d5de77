/*
 * Top-level builders for medium carousel pages with an optional top badge. Each public function
 * passes a title and the items to mediumCarouselPage. It attaches a badge only when hasText is
 * true and otherwise passes a null topBadge. Two badge variants pair a styled title element with a
 * decorated text element. The coloured variant has a single header element. defaultTextStyle is
 * the decorator shared by the two-element badges, with the colour and background supplied per
 * badge.
 */
package app.carousel

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.carousel3.CarouselPageElement2
import app.carousel3.mediumCarouselPage
import app.list.PageElement
import app.list.textPageElement
import app.resources.ColorIds
import app.resources.DrawableRes
import app.resources.ResourceUtils
import app.resources.StringRes
import app.resources.Style

/**
 * Returns a lambda that is applied later to a TextView, resolving the colour and drawable resource
 * ids through the captured context at that time. The 4dp padding is converted to pixels and
 * truncated by toInt, then used on all four sides. The foreground is replaced with a transparent
 * drawable.
 */
private fun defaultTextStyle(context: Context, textColor: Int, background: Int): (TextView) -> Unit = { textView ->
    textView.typeface = Typeface.create("sans-serif", Typeface.BOLD)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    val padding = ResourceUtils.dpToPx(4, context).toInt()
    textView.setPadding(padding, padding, padding, padding)
    textView.setBackground(ContextCompat.getDrawable(context, background))
    textView.setForeground(ContextCompat.getDrawable(context, android.R.color.transparent))
    textView.setTextColor(ContextCompat.getColor(context, textColor))
}

/**
 * The first element shows the badge title through a text appearance style. The second shows the
 * badge text, styled by defaultTextStyle with the badge colour and badge background.
 */
private fun defaultTextPage(context: Context): CarouselPageElement2.Badge {
    return CarouselPageElement2.Badge(textPageElement(context) {
        setTextRes(StringRes.badgeTitle)
        setTextAppearance(Style.badgeTitle)
    }, textPageElement(context) {
        setTextRes(StringRes.badgeText)
        addDecorator(defaultTextStyle(context, ColorIds.badgeText, DrawableRes.badgeBackground))
    })
}

/**
 * The title is fixed to textPageTitle, and the badge is the two-element default badge.
 */
fun createTextPage(context: Context, items: List<PageElement>, hasText: Boolean): CarouselPageElement2 = mediumCarouselPage(
        StringRes.textPageTitle,
        items = items,
        topBadge = if (hasText) defaultTextPage(context) else null)

/**
 * Delegates to createStyledTextPage with the same fixed title. It therefore shows the coloured
 * header badge, not the default badge used by createTextPage.
 */
fun createDefaultTextPage(context: Context, items: List<PageElement>, hasText: Boolean): CarouselPageElement2 = createStyledTextPage(
        context,
        StringRes.textPageTitle,
        items,
        hasText)

/**
 * A single-element badge. The header colour is set by a decorator on top of the headerText
 * appearance.
 */
private fun coloredTextPage(context: Context): CarouselPageElement2.Badge {
    return CarouselPageElement2.Badge(textPageElement(context) {
        setTextRes(StringRes.coloredHeaderText)
        setTextAppearance(Style.headerText)
        addDecorator { textView ->
            textView.setTextColor(ContextCompat.getColor(context, ColorIds.headerText))
        }
    })
}

fun createStyledTextPage(context: Context, title: Int, items: List<PageElement>, hasText: Boolean): CarouselPageElement2 {
    return mediumCarouselPage(
            title,
            items = items,
            topBadge = if (hasText) coloredTextPage(context) else null)
}

/**
 * Uses the same title element as the default badge, but the text element shows the subtitle text
 * in the neutral colour on the subtitle background.
 */
private fun subtitleBlock(context: Context): CarouselPageElement2.Badge = CarouselPageElement2.Badge(
        textPageElement(context) {
            setTextRes(StringRes.badgeTitle)
            setTextAppearance(Style.badgeTitle)
        }, textPageElement(context) {
    setTextRes(StringRes.subtitleBadgeText)
    addDecorator(defaultTextStyle(context, ColorIds.neutralLabel, DrawableRes.subtitleBadgeBackground))
})

/**
 * Same shape as createStyledTextPage with a caller-supplied title, but uses the subtitle badge.
 */
fun createSubtitleTextPage(context: Context, title: Int, items: List<PageElement>, hasText: Boolean): CarouselPageElement2 = mediumCarouselPage(title,
        items = items,
        topBadge = if (hasText) subtitleBlock(context) else null)
