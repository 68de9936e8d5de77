package app.address

import app.list.PageElement

/**
 * The member's delivery address on the profile page. A null or empty part hides its row;
 * updatable shows the edit button.
 */
data class AddressElement(
    val updatable: Boolean = false,
    val organisation: String? = null,
    val houseNumber: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val townCity: String? = null,
    val postCode: String? = null,
    val countryCode: String? = null,
    val stateOrProvince: String? = null
) : PageElement()
