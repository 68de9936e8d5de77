/*
 * Maps a visit's lounge review status to a VisitRating: REVIEWED carries the visit reference and
 * the given rating, DO_NOT_REVIEW gives VisitNoRating, and any other status becomes VisitNotRated
 * with only the reference, ignoring the rating.
 */
package app.login

import app.inventory.VisitHistory
import app.inventory.VisitRating
import app.inventory.VisitRating.VisitNoRating
import app.inventory.VisitRating.VisitNotRated
import app.inventory.VisitRating.VisitPreviouslyRated
import app.review.Rating
import javax.inject.Inject

class VisitStateMapper @Inject constructor() {

    fun mapVisitState(
        visitHistory: VisitHistory,
        rating: Rating?
    ): VisitRating =
        when (visitHistory.loungeReviewStatus) {
            VisitHistory.LoungeReviewStatus.REVIEWED -> VisitPreviouslyRated(
                visitHistory.visitReference,
                rating
            )
            VisitHistory.LoungeReviewStatus.DO_NOT_REVIEW -> VisitNoRating
            else -> VisitNotRated(visitHistory.visitReference)
        }

}
