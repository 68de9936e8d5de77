/*
 * Analytics types for card field updates. They use the same action keys as DmcFieldEdit, but their
 * label is always null.
 */
package app.cardedit

import com.rallazo.app.ui.dmc.AdmcTypeBase

sealed class DmcFieldUpdate(
    private val value: String
) : AdmcTypeBase() {

    object NameUpdate : DmcFieldUpdate("edited_name")
    object CardNumberUpdate : DmcFieldUpdate("edited_card_number")
    object ExpiryDateUpdate : DmcFieldUpdate("edited_expiry_date")

    override val action: String
        get() = value
    override val label: String?
        get() = null
}
