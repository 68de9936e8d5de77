/*
 * Carousel list element with an optional title string resource and an optional drawable. Equality
 * and hashing both use these two fields, so items with equal values compare equal.
 */
package app.selnerio

import app.list.DrawablePageElement
import app.list.PageElement

class SelneRioItem(
    val imageTitle: Int? = null,
    val image: DrawablePageElement? = null
) : PageElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelneRioItem) return false
        if (imageTitle != other.imageTitle) return false
        if (image != other.image) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 to the hash.
        var result = imageTitle?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelneRioItemPageElement(imageTitle=$imageTitle, image=$image)"
    }
}
