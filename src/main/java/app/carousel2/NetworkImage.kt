/*
 * A carousel entry of kind 0 that holds an image to load plus drawable ids for placeholder,
 * fallback and error. `toRequestOptions` turns these into Glide `RequestOptions` for the adapter's
 * image view. Equality and hashing cover all four fields.
 */
package app.carousel2

import app.inventory.SimpleImage
import com.bumptech.glide.request.RequestOptions

// network images use kind 0
class NetworkImage(
    val simpleImage: SimpleImage,
    private val placeholder: Int,
    private val fallback: Int? = null,
    private val error: Int? = null
) : CarouselItem(0) {

    /**
     * The placeholder is always set; fallback and error are applied only when they are non-null,
     * and the returned object is the one from `placeholder()`.
     */
    fun toRequestOptions(): RequestOptions =
        RequestOptions()
            .placeholder(placeholder)
            .also {
                if (fallback != null) it.fallback(fallback)

                if (error != null) it.error(error)
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses `is` rather than the base class's exact class check.
        if (other !is NetworkImage) return false

        if (simpleImage != other.simpleImage) return false
        if (placeholder != other.placeholder) return false
        if (fallback != other.fallback) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = simpleImage.hashCode()
        // Combines the fields with the 31 multiplier and treats null as 0, over the same fields
        // that equals compares.
        result = 31 * result + placeholder
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkImage(simpleImage=$simpleImage, placeholder=$placeholder, fallback=$fallback, error=$error)"
    }
}
