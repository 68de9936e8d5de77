/*
 * Works out the rating state of the user's most recent visit to one lounge. It loads the visit
 * history, buckets visits by lounge code and picks the newest visit for the requested lounge. For
 * a reviewed visit it fetches the review and maps it together with its selected rating. Otherwise
 * it maps the visit with no rating.
 */
package app.login

import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import app.inventory.VisitRating
import app.review.Rating
import app.review.VisitReview
import io.reactivex.Maybe
import javax.inject.Inject

class LoungeVisitRatingUseCase @Inject constructor(
    private val visitHistoryListUseCase: VisitHistoryRepository,
    private val visitHistoryToVisitRatingStateMapper: VisitStateMapper,
    private val visitReviewUseCase: GetVisitReviewUseCase
) {
    fun getLoungeRatingState(loungeCode: String): Maybe<VisitRating> {
        return visitHistoryListUseCase.getVisitHistory()
            .map { visitHistoryList -> groupByLoungeAndRemoveSubsequent(visitHistoryList) }
            .flatMap { visitMapForLounge -> getLatestLoungeRating(loungeCode, visitMapForLounge) }
    }

    /**
     * Visits are keyed by their lounge's `itemId`, and visits without a lounge share the null key.
     * Every visit is kept, so each list is non-empty and holds only that lounge's visits.
     */
    private fun groupByLoungeAndRemoveSubsequent(visitHistoryList: List<VisitHistoryDetail>): Map<String?, MutableList<VisitHistoryDetail>> {
        val visitMapForLounge = mutableMapOf<String?, MutableList<VisitHistoryDetail>>()

        visitHistoryList.forEach { visitHistoryDetail ->
            val loungeCode = visitHistoryDetail.lounge?.itemId
            visitMapForLounge.getOrPut(loungeCode) { mutableListOf() }.add(visitHistoryDetail)
        }
        return visitMapForLounge
    }

    private fun getLatestLoungeRating(
        loungeCode: String,
        visitMapForLounge: Map<String?, List<VisitHistoryDetail>>
    ): Maybe<VisitRating> {
        // A lounge with no visits gives `VisitNoRating` rather than an empty result.
        val visitHistoriesForLounge = visitMapForLounge[loungeCode]
        return if (visitHistoriesForLounge == null) {
            Maybe.just(VisitRating.VisitNoRating)
        } else {
            // Newest visit first
            val sorted =
                visitHistoriesForLounge.sortedWith { v1, v2 ->
                    compareValues(
                        v2.visitHistory.visitDate,
                        v1.visitHistory.visitDate
                    )
                }
            // `compareValues` with the arguments swapped sorts dates descending and places null
            // dates after all dated visits. `first()` is safe because every bucket holds at least
            // one visit.
            getVisitRatingState(sorted.first().visitHistory)
        }
    }

    private fun getVisitRatingState(visitHistory: VisitHistory): Maybe<VisitRating> {
        // Only reviewed visits trigger a network fetch. If that fetch completes empty, the whole
        // result is empty.
        return if (visitHistory.loungeReviewStatus == VisitHistory.LoungeReviewStatus.REVIEWED) {
            visitReviewUseCase.getReview(visitHistory.visitReference)
                .map { visitReview -> extractRating(visitReview) }
                .flatMap { rating -> buildRatingState(visitHistory, rating) }
        } else {
            Maybe.just(visitHistoryToVisitRatingStateMapper.mapVisitState(visitHistory, null))
        }
    }

    private fun extractRating(visitReview: VisitReview) = visitReview.selectedRating

    private fun buildRatingState(visitHistory: VisitHistory, rating: Rating): Maybe<VisitRating> {
        return Maybe.just(visitHistoryToVisitRatingStateMapper.mapVisitState(visitHistory, rating))
    }
}
