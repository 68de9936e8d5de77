/*
 * Defines the nearby list's two row kinds: an airport with an optional image element, and one
 * placeholder object. Airport items compare by value on both fields, so separately built items
 * with an equal airport and image are equal.
 */
package app.nearby

import app.inventory.Airport
import app.list.PageElement
import app.list.TextPageElement2

// Model to hold nearby airports list
sealed class NearbyPageItem : PageElement() {

    class NearbyAirportItemPage(
        val airport: Airport,
        val imageElement: TextPageElement2?
    ) : NearbyPageItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NearbyAirportItemPage) return false

            if (airport != other.airport) return false
            if (imageElement != other.imageElement) return false

            return true
        }

        override fun hashCode(): Int {
            var result = airport.hashCode()
            // A null image adds 0, so an item with no image hashes to 31 times its airport's hash.
            result = 31 * result + (imageElement?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NearbyAirportItemPage(airport=$airport, imageElement=$imageElement)"
        }
    }

    object PlaceholderItem : NearbyPageItem()
}
