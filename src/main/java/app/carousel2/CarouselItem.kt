/*
 * Base type for carousel entries, identified only by an integer `kind`. The nested factory turns a
 * nullable list of images into items that the adapter can bind, and it never returns an empty
 * list. Base equality compares the runtime class and `kind`.
 */
package app.carousel2

import app.inventory.SimpleImage
import javax.inject.Inject
import resources.DrawableRes

open class CarouselItem(val kind: Int) {

    companion object {
        @JvmStatic
        val defaultPlaceholderRes = DrawableRes.carouselPlaceholder
        @JvmStatic
        val defaultErrorRes = DrawableRes.carouselError

        // kind 3 is shown while loading
        @JvmStatic
        val loadingItem: CarouselItem = CarouselItem(
            3
        )

        // shown when there are no images at all: the placeholder drawable on its own
        @JvmField
        val DEFAULT_EMPTY: CarouselItem = ResourceImage(defaultPlaceholderRes)
    }

    /**
     * Null images are dropped. An image with a null url becomes the error drawable, and any other
     * image becomes a network item with the placeholder. A null, empty or all-null input yields
     * one error item, so [null, url=null, url="x"] gives [error, network].
     */
    class CarouselItemFactory @Inject constructor() {
        fun createItems(
            urls: List<SimpleImage?>?,
            placeholderRes: Int = defaultPlaceholderRes,
            errorRes: Int = defaultErrorRes
        ) =
            urls.orEmpty()
                .filterNotNull()
                .map {
                    if (it.url == null) {
                        ResourceImage(errorRes)
                    } else {
                        NetworkImage(
                            simpleImage = it,
                            placeholder = placeholderRes
                        )
                    }
                }
                .takeUnless { it.isEmpty() }
                ?: listOf(ResourceImage(errorRes))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The exact class is compared, so a subclass never equals a base item that has the same
        // kind.
        if (other?.javaClass != javaClass) return false

        other as CarouselItem

        if (kind != other.kind) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses `kind` as the hash, which matches equals because equal items share a kind.
        return kind
    }

    override fun toString(): String {
        return "CarouselItem(kind=$kind)"
    }
}
