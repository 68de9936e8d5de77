/*
 * Immutable home screen state whose defaults show the login prompt and the nearby button, with no
 * elements.
 */
package app.homepage2

import app.list.PageElement

data class ViewState(
    val isAskToLoginVisible: Boolean = true,
    val shouldShowNearbyButton: Boolean = true,
    val personalizedGreetingsVisible: Boolean = false,
    val pageElements: List<PageElement> = emptyList(),
    val icaPageElements: List<PageElement> = emptyList(),
    val dalraVanPageElements: List<PageElement> = emptyList()
) {
    /**
     * Concatenates the main, then ICA, then dalraVan elements, and is recomputed on every read.
     */
    val allPageElements
        get() = pageElements + icaPageElements + dalraVanPageElements
}
