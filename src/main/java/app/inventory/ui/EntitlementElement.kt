package app.inventory.ui

import app.list.PageElement

/**
 * The real-time entitlement row of an inventory item; the id is the item's inventory id.
 */
data class EntitlementElement(val id: String) : PageElement()
