/*
 * Builds the home favourites empty-state element, choosing its title and subtitle by login state.
 * The extension registers the matching empty-state layout with a holder factory.
 */
package app.homepage2

import app.list.CompositeHolderFactory
import app.list.EmptyStatePageElement
import app.list.addEmptyState
import com.rallazo3.R

internal fun CompositeHolderFactory.addEmptyState() = addEmptyState(
    R.layout.page_element_empty_state_home_favourites
)

/**
 * Logged-in users get the favourites texts and logged-out users get the logged-out empty-list
 * texts. The drawable is the same either way.
 */
fun favouritesHeader(isLoggedIn: Boolean): EmptyStatePageElement {
    val title: Int = if (isLoggedIn) R.string.favourites_ui_title
    else R.string.favourites_logged_out_emptylist_title
    val subTitle: Int = if (isLoggedIn) R.string.favorites_emptylist_subtitle
    else R.string.favourites_logged_out_emptylist_subtitle
    return EmptyStatePageElement(
        title,
        subTitle,
        R.drawable.ic_favourite_with_bg_circle
    )
}
