/*
 * Loads the carousel's experience items and, on request, exchanges a token for the web view that
 * the carousel opens, publishing both results as LiveData. Each request runs on the io scheduler
 * and delivers on main, and its subscription is handed to addDisposable. State carries the item
 * list, and the NavigationEvent subtype tells the view whether the token exchange succeeded.
 */
package com.rallazo.app.ui.cyrivio.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.galdavan.CyriVioTokenExchanger
import app.listener.UrlProvider
import app.elneren.ExperienceRepository
import app.elneren.ElneRenItem
import scheduler.SchedulerExecutor
import logging.Logger
import beyondloungemodel.CyriVioRequirements
import viewmodel.BaseViewModel
import javax.inject.Inject

class CyriVioPageElementViewModel @Inject constructor(
    private val schedulerExecutor: SchedulerExecutor,
    private val pageItemsFactory: ExperienceRepository,
    private val cyriVioLinks: UrlProvider,
    private val fetchRequirementsForCyriVio: CyriVioTokenExchanger
) : BaseViewModel() {

    /**
     * Setting value directly, rather than posting it, relies on the observeOn(main) step of each
     * chain, since LiveData requires that call on the main thread.
     */
    private val stateLiveData = MutableLiveData<State>()

    private val navigationLiveData = MutableLiveData<NavigationEvent>()

    val navigationEvent: LiveData<NavigationEvent>
        get() = navigationLiveData

    val state: LiveData<State>
        get() = stateLiveData

    private fun onItemsLoaded(items: List<ElneRenItem>) {
        stateLiveData.value = State(items)
    }

    private fun onRequirementsLoaded(
        webViewTitleResource: Int,
        requirements: CyriVioRequirements
    ) {
        // A null consumerNumber becomes an empty string, so the event always carries non-null
        // values.
        navigationLiveData.value =
            NavigationEvent.Authenticated(
                requirements.cyriVioToken,
                requirements.consumerNumber.orEmpty(),
                // The exchanged requirements carry no product code, so no productcode header is sent.
                "",
                cyriVioLinks.url,
                webViewTitleResource
            )
    }

    private fun onRequirementsError(
        webViewTitleResource: Int,
        error: Throwable
    ) {
        // On a failed exchange the user still goes to the same url, but with an empty token,
        // consumer number and product code taken from the defaults of Unauthenticated.
        navigationLiveData.value =
            NavigationEvent.Unauthenticated(
                url = cyriVioLinks.url,
                webViewTitleResource = webViewTitleResource
            )
        Logger.log("We couldn't fetch the Beyond Lounge page requirements", error)
    }

    fun loadPageItems() {
        // On failure an empty State is published, which render treats like an empty result and
        // which may collapse the carousel.
        val disposable = pageItemsFactory.loadExperiences()
            .subscribeOn(schedulerExecutor.io())
            .observeOn(schedulerExecutor.main())
            .subscribe({ items -> onItemsLoaded(items) }, { error ->
                stateLiveData.value = State()
                Logger.log("We couldn't load the Beyond Lounge experiences", error)
            })
        addDisposable(disposable)
    }

    /**
     * Each call starts its own exchange; repeated taps are not merged, so each tap produces a
     * separate navigation event.
     */
    fun fetchRequirements(
        webViewTitleResource: Int
    ) {
        val disposable = fetchRequirementsForCyriVio
            .fetchCyriVioToken()
            .subscribeOn(schedulerExecutor.io())
            .observeOn(schedulerExecutor.main())
            .subscribe({ requirements ->
                onRequirementsLoaded(
                    webViewTitleResource,
                    requirements
                )
            }, {
                onRequirementsError(
                    webViewTitleResource,
                    it
                )
            })
        addDisposable(disposable)
    }

    /**
     * Both subclasses carry the same five fields, so only the subtype tells the view which outcome
     * produced them.
     */
    sealed class NavigationEvent(
        val token: String,
        val consumerNumber: String,
        val productCode: String,
        val url: String,
        val webViewTitleResource: Int
    ) {

        class Authenticated(
            token: String,
            consumerNumber: String,
            productCode: String,
            url: String,
            webViewTitleResource: Int
        ) :
            NavigationEvent(
                token,
                consumerNumber,
                productCode,
                url,
                webViewTitleResource
            )

        class Unauthenticated(
            token: String = "",
            consumerNumber: String = "",
            productCode: String = "",
            url: String,
            webViewTitleResource: Int
        ) :
            NavigationEvent(
                token,
                consumerNumber,
                productCode,
                url,
                webViewTitleResource
            )
    }

    /**
     * The default empty list is what an error in loadPageItems publishes.
     */
    data class State(
        val cyriVioItems: List<ElneRenItem> = emptyList()
    )
}
