/*
 * Analytics types for card field edits. Each object's action is an edited field key, and its label
 * is the matching disallowed key, such as edited_name with disallowed_name.
 */
package app.cardedit

import com.rallazo.app.ui.dmc.AdmcTypeBase

sealed class DmcFieldEdit(
    private val editedValue: String,
    private val disallowedValue: String
) : AdmcTypeBase() {

    object NameEdit : DmcFieldEdit("edited_name", "disallowed_name")
    object CardNumberEdit : DmcFieldEdit("edited_card_number", "disallowed_card_number")
    object ExpiryDateEdit : DmcFieldEdit("edited_expiry_date", "disallowed_expiry_date")

    override val action: String
        get() = editedValue
    override val label: String?
        get() = disallowedValue

    companion object
}
