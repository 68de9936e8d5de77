/*
 * Turns the stored visit history into list page elements. pageElements reads the repository's
 * history, treats a source that completes with no value as an empty list, and passes the visits to
 * createPageElements. That reads the profile, orders visits newest first and asks
 * VisitHistoryElementFactory for one carousel element per visit. When no visit is left, the result
 * is a single empty-state element, so the caller never receives an empty list.
 */
package visithistory

import app.inventory.VisitHistoryDetail
import app.list.EmptyStatePageElement
import app.list.PageElement
import app.list.ProgressPageElement
import app.login.VisitHistoryRepository
import app.usecase.UserProfileProvider
import app.visithistory.VisitHistoryElementFactory
import com.rallazo3.R
import io.reactivex.Single
import javax.inject.Inject

/**
 * Shown alone while the visit history loads.
 */
fun placeholderPageElement(): PageElement = ProgressPageElement(true)

/**
 * Builds the visit history list: one carousel element per past visit, newest first. Visits whose
 * lounge or airport is not stored locally are left out; with no visit left the list holds a single
 * empty state.
 */
class VisitHistoryListPageElementFactory @Inject constructor(
    private val visitHistoryRepository: VisitHistoryRepository,
    private val visitHistoryElementFactory: VisitHistoryElementFactory,
    private val fetchProfileUseCase: UserProfileProvider
) {

    // Without defaultIfEmpty, a source that completes with no value would make toSingle signal an
    // error. With it, an empty history reaches createPageElements as an empty list and produces
    // the empty state.
    fun pageElements(): Single<List<PageElement>> =
        visitHistoryRepository.getVisitHistory()
            .defaultIfEmpty(emptyList())
            .toSingle()
            .map { visits -> createPageElements(visits) }

    private fun createPageElements(visits: List<VisitHistoryDetail>): List<PageElement> {
        // The profile is read once per build, and every element gets that same profile.
        val profile = fetchProfileUseCase.getProfile()
        // Sorting comes before filtering, so the kept elements stay newest first. For example,
        // visits dated 3, 1 and 2 come out as 3, 2, 1; if the visit dated 2 has no lounge, the
        // list is 3, 1.
        val elements: List<PageElement> = visits
            .sortedByDescending { it.visitHistory.visitDate }
            .mapNotNull { visit ->
                val lounge = visit.lounge ?: return@mapNotNull null
                // Both lounge and airport must be present. A visit missing either is dropped
                // instead of failing the whole list.
                val airport = visit.airport ?: return@mapNotNull null
                // deliveryId is always null here. The other fields come from the stored visit, its
                // bookmark flag and the shared profile.
                visitHistoryElementFactory.createCarouselElement(
                    VisitHistoryElementFactory.VisitHistoryDetail(
                        deliveryId = null,
                        visitDate = visit.visitHistory.visitDate,
                        visitReference = visit.visitHistory.visitReference,
                        lounge = lounge,
                        airport = airport,
                        isBookmarked = visit.isBookmarked,
                        profile = profile,
                        reviewStatus = visit.visitHistory.loungeReviewStatus
                    )
                )
            }
        // ifEmpty covers two cases: an empty history, and a history where every visit was dropped
        // for a missing lounge or airport.
        return elements.ifEmpty {
            listOf(
                EmptyStatePageElement(
                    R.string.visit_history_empty,
                    R.string.visit_history_empty_info,
                    emptyStateLogo = R.drawable.ic_empty_state
                )
            )
        }
    }
}
