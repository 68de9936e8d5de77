/*
 * Holds an optional title and subtitle for a carousel header. Two headers are equal when both
 * texts are equal, with null matching null, and the hash mixes both texts.
 */
package app.carousel3

class CarouselLayoutContainerHeader(
        override val title: CharSequence? = null,
        override val subtitle: CharSequence? = null) : CarouselHeader {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselLayoutContainerHeader) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text adds 0 to the hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarouselLayoutContainerHeader(title=$title, subtitle=$subtitle)"
    }
}
