/*
 * Loads merchant data for one location and exposes it to the UI as a ViewState through LiveData.
 * loadSolmeRix sets Loading, fetches through MerchantApi and maps the result into a Success
 * holding page elements, hero carousel items and an optional Disclaimer. It then switches to the
 * foreground scheduler before writing the state. A failed request and an empty result both end in
 * Error, and each subscription is handed to addDisposable.
 */
package com.rallazo.app.ui.ica.solmerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.carousel2.CarouselItem

import io.reactivex.rxkotlin.subscribeBy

import scheduler.SchedulerExecutor

import logging.Logger

import app.inventory.SimpleImage

import viewmodel.BaseViewModel

import app.solmerix.SolmeRixData

import app.list.PageElement

import api.service2.MerchantApi

import javax.inject.Inject

class ICASolmeRixViewModel @Inject constructor(
    private val getSolmeRixData: MerchantApi,
    private val icaSolmeRixPageElementMapper: SolmeRixItemsBuilder,
    private val schedulerExecutor: SchedulerExecutor,
    private val carouselItemFactory: CarouselItem.CarouselItemFactory
) : BaseViewModel() {

    /**
     * LiveData allows the value setter only on the main thread, so loadSolmeRix must be called
     * there and schedulerExecutor.foreground must deliver results there.
     */
    private val state = MutableLiveData<ViewState>()

    sealed class ViewState {
        data class Success(
            val pageElements: List<PageElement>,
            val heroImages: List<CarouselItem>,
            val disclaimer: Disclaimer?
        ) : ViewState()

        object Loading : ViewState()
        object Error : ViewState()
    }

    /**
     * Each call starts a new request without cancelling earlier ones, so with overlapping calls
     * the last one to finish sets the state.
     */
    fun loadSolmeRix(locationId: String) {
        state.value = ViewState.Loading

        // The success, complete and error callbacks below show this is a Maybe: it gives one
        // value, no value, or an error.
        val maybe = getSolmeRixData.fetchMerchant(locationId)
            .map { mapSolmeRixData(this, it) }
            .observeOn(schedulerExecutor.foreground)

        addDisposable(
            maybe.subscribeBy(
                onError = { e ->
                    Logger.error("Failed to load data for ICA", e)
                    state.value = ViewState.Error
                },
                onSuccess = { state.value = it },
                onComplete = {
                    Logger.warn("No data to be loaded, show an error")
                    state.value = ViewState.Error
                }
            )
        )
    }

    fun getState(): LiveData<ViewState> {
        return state
    }

    /**
     * Receives the view model explicitly as self to reach its injected builder and factory.
     */
    private companion object {
        private fun mapSolmeRixData(
            self: ICASolmeRixViewModel,
            solmeRixData: SolmeRixData
        ): ViewState.Success {
            // A Disclaimer is built only when solmeRixDisclaimer is present; a webViewDisclaimer
            // on its own gives null.
            val disclaimerData = solmeRixData.collateral?.disclaimer
            val solmeRixDisclaimer = disclaimerData?.solmeRixDisclaimer
            val webViewDisclaimer = disclaimerData?.webViewDisclaimer
            val disclaimer = solmeRixDisclaimer?.let {
                Disclaimer(
                    solmeRixDisclaimer = it,
                    webViewDisclaimer = webViewDisclaimer
                )
            }
            val heroImages = with(self.carouselItemFactory) {
                // One SimpleImage is always passed, even when headingImage is null.
                createItems(listOf(SimpleImage(solmeRixData.collateral?.headingImage)))
            }
            // buildItems gets the raw solmeRixDisclaimer string, which is null exactly when
            // disclaimer is null.
            val pageElements = self.icaSolmeRixPageElementMapper.buildItems(solmeRixData, solmeRixDisclaimer)

            return ViewState.Success(
                pageElements = pageElements,
                heroImages = heroImages,
                disclaimer = disclaimer
            )
        }
    }
}
