/*
 * Loads an airport by location id, builds its page elements and exposes the result as a State
 * through LiveData. Each airport emission is turned into a Single of elements. That result is then
 * mapped to a State whose title is the IATA code and whose hero images hold one category icon.
 */
package com.rallazo.app.ui.select_terminal.view

import app.airport.AirportRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.carousel2.CarouselItem
import app.carousel3.createCategoryIcon
import app.ui.ProductCategoryMapper
import app.inventory.Airport
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import app.list.PageElement
import app.terminal.select.AirportTerminalsLoader

internal class TerminalListViewModel @Inject constructor(
    private val fetchAirportUseCase: AirportRepository,
    private val terminalListPageElementFactory: AirportTerminalsLoader,
    private val drawableForCategoryFactory: ProductCategoryMapper,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    fun loadTerminals(locationId: String) {
        // Errors are logged and set the state to null, so observers must treat null as a failure.
        addDisposable(
            fetchAirportUseCase.loadAirportByIdAsync(locationId)
                .flatMapSingle { airport ->
                    terminalListPageElementFactory.loadAirportItems(airport)
                        .map { pageElements -> createState(airport, pageElements) }
                }
                .subscribeBy(
                    onError = {
                        Logger.logError("Failed to load terminal list", it)
                        mutableState.postValue(null)
                    },
                    onNext = mutableState::postValue
                )
        )
    }

    private fun createState(airport: Airport, pageElements: List<PageElement>): State {
        return State(
            title = airport.iataCode ?: "",
            heroImages = listOf(createCategoryIcon(airport, drawableForCategoryFactory)),
            elements = pageElements
        )
    }

    data class State(
        val title: CharSequence?,
        val elements: List<PageElement>,
        val heroImages: List<CarouselItem>
    )
}
