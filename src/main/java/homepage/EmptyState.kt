package homepage

import app.list.EmptyStatePageElement
import app.list.PageElement
import com.rallazo3.R

/**
 * The element the home page shows when its elements could not be loaded. With [showLoading] its
 * info line says that loading goes on; without it the line is left out.
 */
fun addEmptyState(showLoading: Boolean): PageElement = EmptyStatePageElement(
    titleTextId = R.string.home_page_empty_state_title,
    infoTextId = if (showLoading) R.string.home_page_empty_state_loading else null,
    emptyStateLogo = R.drawable.ic_empty_state
)
