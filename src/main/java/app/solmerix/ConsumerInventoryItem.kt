/*
 * Pairs an inventory item with its location, optional price and guest prices.
 */
package app.solmerix

import app.inventory.Money
import app.inventory.Price

data class ConsumerInventoryItem(
    val inventoryItem: InventoryItem,
    val location: Location,
    val price: Price?,
    val guestPriceInformation: List<GuestPriceInformation>
) {
    /**
     * Returns the first member price marked selected, or null when price is null or none is
     * selected.
     */
    fun getSelectedPrice() : Money? = price?.memberPrices?.find { priceString -> priceString.isSelected }
}
