/*
 * Holds the data for one carousel section: a title as a resource id or text, an optional two-line
 * badge, the child elements, their image size and the showAtMost value. Equality and hashing cover
 * every constructor property, so two sections with the same content compare equal.
 */
package app.carousel3

import app.list.PageElement
import app.list.TextPageElement

class CarouselPageElement2(
    val titleRes: Int?,
    val title: CharSequence?,
    val topBadge: Badge?,
    val items: List<PageElement>,
    val carouselImageSize: CarouselImageSize,
    val showAtMost: Int
) : PageElement() {

    /**
     * A badge has a required first text and an optional second one, and equality compares both
     * texts by value.
     */
    class Badge(
        val text1: TextPageElement,
        val text2: TextPageElement? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Badge) return false

            if (text1 != other.text1) return false
            if (text2 != other.text2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text1.hashCode()
            // text2 may be null, and Kotlin's nullable hashCode gives 0 for it, so a missing
            // second text hashes as 0.
            result = 31 * result + text2.hashCode()
            return result
        }

        override fun toString(): String {
            return "Badge(text1=$text1, text2=$text2)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselPageElement2) return false

        if (titleRes != other.titleRes) return false
        if (title != other.title) return false
        if (topBadge != other.topBadge) return false
        // Lists compare element by element, so this result depends on each child element's own
        // equals.
        if (items != other.items) return false
        if (carouselImageSize != other.carouselImageSize) return false
        if (showAtMost != other.showAtMost) return false

        return true
    }

    override fun hashCode(): Int {
        // A null titleRes or title contributes 0 here.
        var result = titleRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + topBadge.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + carouselImageSize.hashCode()
        result = 31 * result + showAtMost
        return result
    }

    override fun toString(): String {
        return "HorizontalCarouselCollectionPageElement(" +
                "titleRes=$titleRes, " +
                "title=$title, " +
                "topBadge=$topBadge, " +
                "items=$items, " +
                "carouselImageSize=$carouselImageSize, " +
                "showAtMost=$showAtMost" +
                ")"
    }
}
