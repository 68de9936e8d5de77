/*
 * Image gives ImageBase value semantics: equals compares all five fields against any ImageBase,
 * hashCode folds the same fields with multiplier 31, and toString prints them.
 */
package app.solmerix

/**
 * Concrete image type; equality, hash code and string form are based on the [ImageBase] fields.
 */
class Image(
    altText: String?,
    contentType: String?,
    width: Int?,
    height: Int?,
    url: String?) : ImageBase(altText, contentType, width, height, url) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBase) return false
        if (altText != other.altText) return false
        if (contentType != other.contentType) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0; for example, only width=2 set gives 0, 0, 2, 62, then 1922.
        var result = altText?.hashCode() ?: 0
        result = result * 31 + (contentType?.hashCode() ?: 0)
        result = result * 31 + (width ?: 0)
        result = result * 31 + (height ?: 0)
        result = result * 31 + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Image(altText=$altText, contentType=$contentType, width=$width, height=$height, url=$url)"
}
