/*
 * Drives a visit history details screen, publishing a State on LiveData and one-shot review
 * events. loadLegacyDetails fetches the visit and maps it to a details model. It pairs that model
 * with the profile's cost-visibility flag and review eligibility to build the first State. If the
 * visit is reviewable and the model needs a reload, subscribeToDetails then fetches the review and
 * rebuilds the State with its selected rating. The review and bookmark handlers read the stored
 * model, so they must run only after loadLegacyDetails has succeeded.
 */
package com.rallazo.feature.visithistory.ui.details

import analytics.EventTracker
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bookmark.BookmarkStatusUpdater
import app.carousel2.CarouselItem
import app.carousel2.NetworkImage
import app.common.livedata.Event
import app.inventory.EligibilityChecker
import app.inventory.ItemStatus
import app.inventory.SimpleImage
import app.inventory.VisitHistory
import app.list.PageElement
import app.login.GetVisitReviewUseCase
import app.login.VisitHistoryItemUseCase
import app.evverel.EvveRelRateMyVisitCtaEvent
import app.evverel.ReviewedVisitOpenedEvent
import app.profile4.Profile
import app.review.Rating
import app.review.VisitReview
import app.usecase.UserProfileProvider
import app.visithistory.details.RatingPageElementsBuilder
import app.visithistory.details.VisitHistoryDetailsMapper
import com.rallazo.app.ui.visithistory.VisitHistoryDetailsModel
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import resids.DrawableIds
import resids.StringIds
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel
import visitdetail.FetchVisitHistoryDetailUseCase

internal class HistoryDetailsViewModel @Inject constructor(
    private val fetchVisitHistoryDetailUseCase: FetchVisitHistoryDetailUseCase,
    private val legacyFetchVisitHistoryDetailUseCase: VisitHistoryItemUseCase,
    private val fetchProfileUseCase: UserProfileProvider,
    private val fetchVisitReviewUseCase: GetVisitReviewUseCase,
    private val visitHistoryViewModelMapper: VisitHistoryDetailsMapper,
    private val loungeReviewConfig: EligibilityChecker,
    private val schedulerExecutor: SchedulerExecutor,
    private val context: Application,
    private val analytics: EventTracker,
    private val pageElementsFactory: RatingPageElementsBuilder,
    private val changeBookmarkUseCase: BookmarkStatusUpdater
) : BaseViewModel() {

    /**
     * Set only when the review fetch in subscribeToDetails succeeds, so it stays null until then.
     */
    private var visitReview: VisitReview? = null

    /**
     * Each review event is wrapped in Event before it is posted.
     */
    private val reviewEvents = MutableLiveData<Event<HistoryDetailsEvent>>()

    private val stateData = MutableLiveData<State>()

    /**
     * Read-only view of stateData, returned by getState.
     */
    private val state: LiveData<State> = stateData

    /**
     * Assigned in loadLegacyDetails before any State is built. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var historyDetailsModel: VisitHistoryDetailsModel

    /**
     * Only REVIEWED and NOT_REVIEWED produce an event; every other status is ignored.
     */
    fun onReviewClicked() {
        when (historyDetailsModel.reviewStatus) {
            VisitHistory.LoungeReviewStatus.REVIEWED -> {
                trackReviewedVisitOpened()
                // The review can still be null here if the rating fetch never ran or has not yet
                // succeeded.
                reviewEvents.value = Event(HistoryDetailsEvent.ViewRating(visitReview))
            }
            VisitHistory.LoungeReviewStatus.NOT_REVIEWED -> {
                trackReviewPromptShown()
                reviewEvents.value = Event(HistoryDetailsEvent.ReviewNotAvailableEvent)
            }
            else -> {
                //no-op
            }
        }
    }

    /**
     * Does nothing when the model has no lounge. The outcome is only logged, so the State's
     * isBookmarked is not changed here.
     */
    fun toggleBookmark(bookmarked: Boolean) {
        historyDetailsModel
            .loungeData
            ?.lounge
            ?.let { lounge ->
                val changeBookmarkStatusObservable =
                    changeBookmarkUseCase.updateBookmarkStatus(lounge, bookmarked).subscribeBy(
                        { Logger.error("Did not save favourite state", it) },
                        { Logger.info("Successfully set the favourite state to $bookmarked") }
                    )

                addDisposable(changeBookmarkStatusObservable)
            }
    }

    fun loadLegacyDetails(visitReference: String?) {
        // Maps the profile to its cost-visibility flag; if the profile stream completes without a
        // value, it defaults to false.
        val getIsEligibleToSeeFullCost = fetchProfileUseCase.observeProfile()
            .map(Profile::isEligibleToSeeVisitTotalCost)
            .toSingle(false)

        // fromCallable defers the eligibility check until the zip subscribes, so the value is read
        // at load time.
        val getIsReviewable = Single.fromCallable(loungeReviewConfig::isEligible)

        // Emits the built state paired with whether reviews are enabled
        val legacyStateObservable =
            legacyFetchVisitHistoryDetailUseCase.getVisitHistoryItems(visitReference)
                .map(visitHistoryViewModelMapper::toModel)
                .doOnSuccess { historyDetailsModel = it }
                .flatMapSingle { visitHistoryModel ->
                    Singles.zip(
                        getIsEligibleToSeeFullCost,
                        getIsReviewable
                    ) { isEligible, isReviewable ->
                        buildState(visitHistoryModel, isEligible, isReviewable) to isReviewable
                    }
                }
                .observeOn(schedulerExecutor.foreground)

        // On success the State is published first, and only then is the second fetch considered.
        // For example, with isReviewable true and needsReload false, the rating is never fetched.
        addDisposable(
            legacyStateObservable.subscribeBy(
                onError = { Logger.error("Can't load history details data", it) },
                onSuccess = { (state, isReviewable) ->
                    stateData.value = state

                    if (isReviewable && historyDetailsModel.needsReload) {
                        subscribeToDetails()
                    }
                }
            )
        )
    }

    /**
     * Null or empty names fall back to the localized unknown-lounge string. For example, ""
     * becomes that string, while a real name passes through unchanged.
     */
    private fun resolveLoungeName(loungeName: String?): String? =
        if (TextUtils.isEmpty(loungeName)) {
            context.getString(StringIds.historyDetailsUnknownLounge)
        } else {
            loungeName
        }

    private fun trackReviewPromptShown() {
        // No analytics event is sent when the lounge or its name is missing.
        val loungeName = historyDetailsModel.loungeData?.lounge?.name ?: return
        analytics.track(EvveRelRateMyVisitCtaEvent(loungeName))
    }

    private fun trackReviewedVisitOpened() {
        val loungeName = historyDetailsModel.loungeData?.lounge?.name ?: return
        analytics.track(ReviewedVisitOpenedEvent(loungeName))
    }

    /**
     * rating defaults to null, so the first load builds elements without a rating, and
     * subscribeToDetails passes the review's selected rating. The hero carousel always holds
     * exactly one image: the visit's imageUrl, with a fallback drawable.
     */
    private fun buildState(
        visitHistory: VisitHistoryDetailsModel,
        showHistoryTotal: Boolean,
        isReviewable: Boolean,
        rating: Rating? = null
    ) = State(
        resolveLoungeName(visitHistory.loungeName),
        pageElementsFactory.buildPageElements(visitHistory, showHistoryTotal, isReviewable, rating),
        listOf(
            NetworkImage(
                SimpleImage(visitHistory.imageUrl),
                DrawableIds.iconTertiary
            )
        ),
        visitHistory.isBookmarked,
        visitHistory.loungeData?.lounge?.type
    )

    /**
     * Re-reads both eligibility flags rather than reusing the first load's values. A null
     * visitReference is sent as an empty string. If getReview emits nothing, flatMapSingleElement
     * completes without a value, so the existing State is kept.
     */
    private fun subscribeToDetails() {
        val getIsEligibleToSeeFullCost = fetchProfileUseCase.observeProfile()
            .map(Profile::isEligibleToSeeVisitTotalCost)
            .toSingle(false)

        val getIsReviewable = Single.fromCallable(loungeReviewConfig::isEligible)

        val reviewDetailsObservable =
            fetchVisitReviewUseCase.getReview(historyDetailsModel.visitReference.orEmpty())
                .doOnSuccess { visitReview = it }
                .map { it.selectedRating }
                .flatMapSingleElement { rating ->
                    Singles.zip(
                        getIsEligibleToSeeFullCost,
                        getIsReviewable
                    ) { isEligible, isReviewable ->
                        buildState(historyDetailsModel, isEligible, isReviewable, rating)
                    }
                }
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)

        // A successful rating fetch replaces the whole State built by loadLegacyDetails.
        addDisposable(
            reviewDetailsObservable.subscribeBy(
                onError = { Logger.error("Can't load history rating data", it) },
                onSuccess = { stateData.value = it }
            )
        )
    }

    fun getReviewEvents(): LiveData<Event<HistoryDetailsEvent>> = reviewEvents

    fun getState(): LiveData<State> = state

    /**
     * title may be null when the resource lookup returns null. inventoryType is null when the
     * model carries no lounge.
     */
    data class State(
        val title: CharSequence?,
        val elements: List<PageElement>,
        val heroImages: List<CarouselItem>,
        val isBookmarked: Boolean,
        val inventoryType: ItemStatus?
    )

    /**
     * ViewRating carries the review, which may be null; ReviewNotAvailableEvent carries no data.
     */
    sealed class HistoryDetailsEvent {
        data class ViewRating(val visitReview: VisitReview?) : HistoryDetailsEvent()
        object ReviewNotAvailableEvent : HistoryDetailsEvent()
    }
}
