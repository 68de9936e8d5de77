/*
 * Turns a list of lounges into carousel page elements, one for each map entry. With no profile
 * every bookmark flag is null and BookmarkStatusChecker is not consulted; otherwise the checker's
 * map supplies each flag.
 */
package app.carousel

import app.bookmark.BookmarkStatusChecker
import app.inventory.Lounge
import app.list.PageElement
import app.profile4.Profile
import javax.inject.Inject

class LoungeCarouselPageElementsFactory @Inject constructor(
    private val isBookmarkedUseCase: BookmarkStatusChecker,
    private val loungePageElementFactory: LoungeCarouselPageElementFactory
) {

    fun createElements(
        lounges: List<Lounge>,
        profile: Profile?
    ): List<PageElement> {

        val loungesMap = if (profile == null) {
            lounges.associateWith { null }
        } else {
            isBookmarkedUseCase.mapStatuses(lounges)
        }
        // Output follows the map's iteration order; in the no-profile case associateWith keeps
        // list order and merges equal lounges into one entry.
        return loungesMap.map { (lounge, bookmarked) ->
            loungePageElementFactory.createLoungePage(lounge, bookmarked, profile)
        }
    }
}
