/*
 * Loads a past visit and its review and exposes them as a ViewRatingState, plus one-off
 * ViewRatingEvent results. loadVisit fetches the visit. loadVisitDetails then shows it at once
 * and, when no review was passed in, fetches the review and applies the state again. Each failure
 * clears the progress flag and posts an error event, and every subscription is handed to
 * addDisposable.
 */
package com.rallazo.app.ui.lounge_review_view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallazo3.R
import app.ui.extensions.updateValue
import app.list.BaseImagePageElement
import app.inventory.VisitHistoryDetail
import javax.inject.Inject
import app.common.livedata.Event
import app.login.GetVisitReviewUseCase
import app.login.VisitHistoryItemUseCase
import io.reactivex.rxkotlin.subscribeBy
import app.review.Rating
import app.review.VisitReview
import viewmodel.BaseViewModel

class ViewRatingViewModel @Inject constructor(
    private val context: Application,
    private val visitReviewUseCase: GetVisitReviewUseCase,
    private val visitHistoryUseCase: VisitHistoryItemUseCase
) : BaseViewModel() {

    private val state = MutableLiveData<ViewRatingState>()

    private val result = MutableLiveData<Event<ViewRatingEvent>>()

    /**
     * Seeds a default state so that the later copy-based updates have a value to start from.
     */
    init {
        state.value = ViewRatingState()
    }

    fun loadVisit(visitReference: String, visitReviewData: VisitReview?) {
        addDisposable(
            visitHistoryUseCase.getVisitHistoryItems(visitReference)
                .subscribeBy(
                    onError = {
                        showUnavailableError()
                    },
                    onSuccess = {
                        loadVisitDetails(visitItem = it, visitReviewData = visitReviewData)
                    }
                )
        )
    }

    /**
     * Posts Idle so that the latest value held by result is no longer the error.
     */
    fun clearResult() {
        result.postValue(Event(ViewRatingEvent.Idle))
    }

    fun getResult(): LiveData<Event<ViewRatingEvent>> {
        return result
    }

    fun getState(): LiveData<ViewRatingState> {
        return state
    }

    private fun loadVisitDetails(visitItem: VisitHistoryDetail, visitReviewData: VisitReview?) {
        // This shows the lounge heading and image right away; when no review was supplied, this
        // first pass has no ratings until the fetched review replaces the items.
        applyVisitReview(visitItem, visitReviewData)
        if (visitReviewData == null) {
            addDisposable(
                visitReviewUseCase.getReview(visitItem.visitHistory.visitReference).subscribeBy(
                    onError = {
                        showUnavailableError()
                    },
                    onSuccess = {
                        applyVisitReview(visitItem, it)
                    }
                )
            )
        }
    }

    private fun applyVisitReview(visitItem: VisitHistoryDetail, visitReview: VisitReview?) {
        if (visitReview == null) {
            applyVisitWithoutReview(visitItem)
        } else {
            applyVisitWithReview(visitItem, visitReview)
        }
    }

    private fun applyVisitWithReview(visitItem: VisitHistoryDetail, visitReview: VisitReview) {
        val loungeName = visitItem.loungeName
        // Clears progress and replaces the items; the comment row is shown only when the comment
        // text is not empty.
        state.updateValue {
            it.copy(
                progress = false,
                items = buildItems(visitItem.lounge?.name, visitReview),
                showComment = visitReview.commentText.isNotEmpty(),
                commentText = visitReview.commentText,
                loungeImage = BaseImagePageElement(loungeName, placeholder = R.drawable.lounge_placeholder)
            )
        }
    }

    private fun applyVisitWithoutReview(visitItem: VisitHistoryDetail) {
        val loungeName = visitItem.loungeName
        // Progress and the comment fields are left as they were.
        state.updateValue {
            it.copy(
                items = buildItems(visitItem.lounge?.name),
                loungeImage = BaseImagePageElement(loungeName, placeholder = R.drawable.lounge_placeholder)
            )
        }
    }

    /**
     * Example: a lounge name plus ratings with displayOrder 2 and 1 give [Label, rating with order
     * 1, rating with order 2]. A null name drops the Label, and a null review leaves only the
     * Label, or an empty list.
     */
    private fun buildItems(loungeName: String?, visitReview: VisitReview? = null): List<ReviewItem> {
        val result = mutableListOf<ReviewItem>()
        loungeName?.let {
            val loungeItem = ReviewItem.Label(
                context.getString(R.string.lounge_review_main_title, loungeName)
            )
            result.add(loungeItem)
        }
        visitReview?.let {review ->
            val ratingItems = review.rating.toRatingItems()
            ratingItems?.let { result.addAll(it) }
        }
        return result
    }

    /**
     * sortedBy is stable, so ratings with equal displayOrder keep the order they arrived in.
     */
    private fun List<Rating>.toRatingItems(): List<ReviewItem.RatingItem> {
        return this
            .sortedBy { it.displayOrder }
            .map { rating ->
                ReviewItem.RatingItem(
                    rating.code,
                    rating.text,
                    rating.rating,
                    rating.ratingMaxValue
                )
            }
    }

    private fun showUnavailableError() {
        // Stops progress before posting the error so that the screen does not stay in its loading
        // state.
        state.updateValue { it.copy(progress = false) }
        result.postValue(
            Event(ViewRatingEvent.ShowError(context.getString(R.string.lounge_review_unavailable_message)))
        )
    }
}
