/*
 * Video reuses ImageBase's five media fields and defines equality, hashing and text output over
 * them.
 */
package app.solmerix

class Video(
    altText: String?,
    contentType: String?,
    width: Int?,
    height: Int?,
    url: String?
) : ImageBase(altText, contentType, width, height, url) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any ImageBase with the same five field values counts as equal, not only another Video.
        if (other !is ImageBase) return false

        if (altText != other.altText) return false
        if (contentType != other.contentType) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 and nulls as 0; only width 2 set gives 2, 62, then 1922.
     */
    override fun hashCode(): Int {
        var result = altText?.hashCode() ?: 0
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (width ?: 0)
        result = 31 * result + (height ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Video(altText=$altText, contentType=$contentType, width=$width, height=$height, url=$url)"
    }
}
