/*
 * Loads the visit rating shown for a lounge and publishes it as a ViewState through LiveData.
 * loadVisitRatings fetches the profile and checks eligibility, then looks the lounge up and goes
 * on only when its type is ItemStatus.Hidden. The rating then comes from the state already shown,
 * from the local visit history or from the rating use case, depending on that state. Failures of
 * the profile fetch, the lounge lookup or the rating load are posted as ViewState.Error.
 */
package com.rallazo.app.ui.rebranded_inventory.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel.ViewState
import app.inventory.EligibilityChecker
import app.inventory.ItemStatus
import app.inventory.VisitHistory
import app.inventory.VisitRating
import repository.ParkingRepository
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import lounge.LoungeCodeFinder
import app.usecase.UserProfileProvider
import app.login.GetVisitReviewUseCase
import app.login.LoungeVisitRatingUseCase
import app.login.VisitStateMapper
import scheduler.SchedulerExecutor
import javax.inject.Inject

class VisitRatingsPageElementViewModel @Inject constructor(
    private val fetchVisitRatingsUseCase: LoungeVisitRatingUseCase,
    private val stateFactory: ViewState.Loaded.LoadedStateFactory,
    private val schedulerExecutor: SchedulerExecutor,
    private val fetchLoungeUseCase: LoungeCodeFinder,
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val visitHistoryToVisitRatingStateMapper: VisitStateMapper,
    private val loungeReviewConfig: EligibilityChecker,
    private val visitReviewUseCase: GetVisitReviewUseCase,
    private val fetchProfileUseCase: UserProfileProvider
) : BaseViewModel() {

    /**
     * Picks the rating source from what is already shown. With no Loaded state yet (null or
     * Error), it asks the use case. A Loaded VisitNotRated or VisitPreviouslyRated state is looked
     * up again in the visit history by its visitReference. Any other Loaded content is re-emitted
     * unchanged.
     */
    private fun fetchRatingState(loungeCode: String): Maybe<VisitRating> {
        val currentState = stateLiveData.value
        return when (currentState) {
            !is VisitRatingsPageElementViewModel.ViewState.Loaded -> fetchVisitRatingsUseCase.getLoungeRatingState(loungeCode)
            else -> when (currentState.content) {
                is VisitRating.VisitNotRated -> fetchRatingStateFromHistory(
                    currentState.content.visitReference,
                    loungeCode
                )
                is VisitRating.VisitPreviouslyRated -> fetchRatingStateFromHistory(
                    currentState.content.visitReference,
                    loungeCode
                )
                else -> Maybe.just(currentState.content)
            }
        }
    }

    /**
     * findByCode returns its result directly and may return null. A visit missing from the local
     * history falls back to the lounge-level state from the use case.
     */
    private fun fetchRatingStateFromHistory(crossRef: String, loungeCode: String): Maybe<VisitRating> {
        return visitHistoryLocalDataSource.findByCode(crossRef).let { visitHistory ->
            when (visitHistory) {
                null -> fetchVisitRatingsUseCase.getLoungeRatingState(loungeCode)
                else -> loadRatingStateForVisit(visitHistory)
            }
        }
    }

    /**
     * Only a REVIEWED visit needs the stored review: its selectedRating is passed to the mapper,
     * and a failed review fetch becomes VisitNoRating instead of an error. Any other status is
     * mapped with a null rating and makes no further call.
     */
    private fun loadRatingStateForVisit(visitHistory: VisitHistory): Maybe<VisitRating> =
        when(visitHistory.loungeReviewStatus) {
            VisitHistory.LoungeReviewStatus.REVIEWED -> visitReviewUseCase.getReview(visitHistory.visitReference)
                .map { it.selectedRating }
                .map { visitHistoryToVisitRatingStateMapper.mapVisitState(visitHistory, it) }
                .onErrorReturnItem(VisitRating.VisitNoRating)
            else -> Maybe.just(visitHistoryToVisitRatingStateMapper.mapVisitState(visitHistory,  null))
        }

    /**
     * The eligibility check runs inside map after the profile arrives, on the background
     * scheduler, and the rating work starts as its own subscription. Only errors from the profile
     * fetch are handled here, and an ineligible user leaves the state unchanged.
     */
    fun loadVisitRatings(loungeCode: String) {
        addDisposable(
            fetchProfileUseCase.execute()
                .map { _ ->
                    if (this.loungeReviewConfig.isEligible()) {
                        loadRatingsIfLounge(loungeCode)
                    }
                }
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                    onError = {
                        Logger.logError("There was an error when fetching the profile", it)
                        stateLiveData.postValue(ViewState.Error(it))
                    }
                )
        )
    }

    /**
     * A lounge whose type is Hidden goes on to load its rating, and any other type posts nothing.
     * The inner subscription is registered separately with addDisposable, so it is disposed along
     * with the others.
     */
    private fun loadRatingsIfLounge(loungeCode: String) {
        addDisposable(
            fetchLoungeUseCase
                .findByCode(loungeCode)
                .map { it.type == ItemStatus.Hidden }
                .subscribe({ isInventoryLounge ->
                    if (isInventoryLounge) {
                        addDisposable(fetchRatingState(loungeCode)
                            .map { stateFactory.create(it) }
                            // An empty result is shown as a visit without rating
                            .toSingle(ViewState.Loaded(VisitRating.VisitNoRating))
                            .subscribeOn(schedulerExecutor.background)
                            .observeOn(schedulerExecutor.foreground)
                            .subscribeBy(
                                onError = { error ->
                                    Logger.logError("Failed to load ratings", error)
                                    stateLiveData.postValue(ViewState.Error(error))
                                },
                                onSuccess = { ratingState ->
                                    stateLiveData.postValue(ratingState)
                                }
                            ))
                    }
                }, { error ->
                    Logger.logError("Failed to find lounge", error)
                    // postValue hands the value to observers on the main thread, whichever thread
                    // this callback runs on.
                    stateLiveData.postValue(ViewState.Error(error))
                })
        )
    }

    sealed class ViewState {

        /**
         * The cause is held privately, so observers see that loading failed but get no property to
         * read the error from.
         */
        data class Error(private val throwable: Throwable) : ViewState()

        data class Loaded(val content: VisitRating) : ViewState() {
            /**
             * Wraps the Loaded constructor so the view model receives it by injection. The result
             * is typed as the base ViewState.
             */
            class LoadedStateFactory @Inject constructor() {
                fun create(visitRatingState: VisitRating): ViewState = Loaded(visitRatingState)
            }
        }
    }

    /**
     * Only this class writes to it, and fetchRatingState reads it back to pick the rating source.
     * getState hands it out as read-only LiveData.
     */
    private var stateLiveData = MutableLiveData<ViewState>()
    fun getState(): LiveData<ViewState> = stateLiveData
}
