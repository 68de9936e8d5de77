/*
 * Loads active offers and exposes them as a single carousel State through LiveData. Nothing loads
 * until refresh is called, which calls onCleared and then starts a new query. The repository is
 * asked for offers using a threshold read from an integer resource in hours. Results become page
 * elements, are delivered on the foreground scheduler, and fill either the carousel or, when
 * nothing is emitted, an empty state.
 */
package com.rallazo.app.ui.offers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.ActiveOfferOutlet
import app.carousel.ActiveOfferCarouselPageElementFactory
import app.carousel3.CarouselHeader
import app.carousel3.CarouselLayoutContainerHeader
import app.list.EmptyStatePageElement
import app.list.PageElement
import app.offer2.OfferCodeRepository
import viewmodel.BaseViewModel
import logging.Logger
import scheduler.SchedulerExecutor
import com.rallazo3.R
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveOfferListViewModel @Inject constructor(
    private val getActiveOfferOutlets: OfferCodeRepository,
    private val application: Application,
    private val carouselPageElementFactory: ActiveOfferCarouselPageElementFactory,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    /**
     * isEmpty separates the empty-state result from a real list, because both carry the same
     * header.
     */
    data class State(
        val elements: List<PageElement>,
        val header: CarouselHeader,
        val isEmpty: Boolean
    )

    val state = MutableLiveData<State>()

    private fun mapToElements(activeOffers: List<ActiveOfferOutlet>) =
        activeOffers.map {
            carouselPageElementFactory.create(it)
        }

    private fun loadActiveOffers() {
        // The value is passed with TimeUnit.HOURS, so a resource value of 24 means a 24 hour
        // threshold.
        val thresholdTimeIntervalHours = application.resources.getInteger(R.integer.hours_voucher_threshold).toLong()

        val activeOffers = getActiveOfferOutlets.getAvailableOffers(
            thresholdTimeIntervalHours, TimeUnit.HOURS
        )
        .map { mapToElements(it) }
        .observeOn(schedulerExecutor.foreground)

        // Only completion without a value reaches the empty branch, so a success carrying an empty
        // list still sets isEmpty to false with no elements. Errors are only logged and leave the
        // previous state in place.
        activeOffers.subscribeBy(
            onError = { Logger.error("Loading active offers error", it) },
            onComplete = {
                // No active offers: show the empty state
                state.value = State(
                    listOf(EmptyStatePageElement(R.string.no_active_vouchers, emptyStateLogo = R.drawable.ic_empty_state)),
                    CarouselLayoutContainerHeader(
                        application.getString(R.string.more_active_vouchers),
                        null),
                    isEmpty = true
                )
            },
            onSuccess = {elements ->
            state.value = State(
                elements,
                CarouselLayoutContainerHeader(
                    application.getString(R.string.more_active_vouchers),
                    null),
                isEmpty = false
                )
            }
            ).let { addDisposable(it) }
    }

    fun refresh() {
        // onCleared runs before the new load starts, and each call to refresh subscribes again.
        onCleared()
        loadActiveOffers()
    }
}
