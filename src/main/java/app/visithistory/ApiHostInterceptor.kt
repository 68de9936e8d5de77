package app.visithistory

import app.inventory.Entitlement
import app.inventory.Lounge
import app.list.PageElement
import app.profile4.Profile

/**
 * Builds the lounge type label shown on the first line of a visit history card.
 */
interface ApiHostInterceptor {
    fun bindModel(model: Lounge, entitlement: Entitlement?, profile: Profile?): PageElement
}
