/*
 * Turns the stream of nearest airports into a screen state for a nearby list. Each list from
 * getNearestAirports is reduced to its IATA codes, and each code is loaded as an airport. Only
 * Allowed airports are kept, and the rest pass through searchAll before reaching the main thread.
 * A non-empty result becomes Loaded items, an empty one becomes Empty, an error becomes Error, and
 * completion sets Idle. Every subscription is held in one CompositeDisposable, which onCleared
 * disposes.
 */
package com.rallazo.app.ui.nearby

import app.airport.AirportRepository
import app.airport.NearestAirportsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.ProductCategoryMapper
import app.inventory.Airport
import app.inventory.VisitOutcome
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.list.BaseImagePageElement
import logging.Logger
import app.nearby.NearbyPageItem
import scheduler.SchedulerExecutor
import app.search3.AirportFilterUseCase
import javax.inject.Inject

class NearbyPageElementViewModel @Inject constructor(
    private val fetchAirportUseCase: AirportRepository,
    private val searchAirportsWithBenefitsUseCase: AirportFilterUseCase,
    private val fetchNearestAirportsUseCase: NearestAirportsRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val drawableForCategoryFactory: ProductCategoryMapper
) : ViewModel() {

    /**
     * States exposed through getState; Loaded carries the page items built from the filtered
     * airports.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Error : ViewState()
        data class Loaded(val list: List<NearbyPageItem.NearbyAirportItemPage> = emptyList()) : ViewState()
        object Empty : ViewState()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Has no value until the chain first emits, so observers receive nothing before
     * loadNearestAirports produces a result.
     */
    private val state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Each call adds a new subscription. The concatMap operators handle location lists one at a
     * time, in arrival order, so a later list waits until the previous one has finished loading.
     */
    fun loadNearestAirports() {
        fetchNearestAirportsUseCase
            .getNearestAirports()
            .map { locations -> extractIataCodes(locations) }
            .concatMapSingle { codes -> fetchAirportsByCodes(codes) }
            .concatMapMaybe { airports -> searchWithBenefits(airports) }
            .observeOn(schedulerExecutor.mainThread())
            .doOnComplete {
                setStateIdle()
            }
            .subscribeBy(
                onNext = {
                    if (it.isEmpty()) {
                        state.value = ViewState.Empty
                    } else {
                        // Each airport keeps its hero image and is paired with the value
                        // drawableForCategoryFactory.hashBucket returns for it.
                        val items = it.map { item ->
                            NearbyPageItem.NearbyAirportItemPage(
                                item,
                                BaseImagePageElement(item.heroImage, drawableForCategoryFactory.hashBucket(item))
                            )
                        }
                        state.value = ViewState.Loaded(items)
                    }
                },
                onError =
                {
                    Logger.error("Error: $it")
                    state.value = ViewState.Error
                }
            ).addTo(disposables)
    }

    /**
     * Airports without an IATA code are dropped, so a list of three airports with one null code
     * yields two codes.
     */
    private fun extractIataCodes(locations: List<Airport>) = locations.mapNotNull { it.iataCode }

    // Loads each airport by its code and keeps only those where a visit is allowed.
    private fun fetchAirportsByCodes(iataCodes: List<String>): Single<List<Airport>> {
        // An empty code list returns an empty result without calling the repository.
        return if (iataCodes.isEmpty()) {
            Single.just(emptyList())
        } else {
            // flatMapSingle runs the lookups concurrently and emits them in completion order, so
            // the result may not follow the order of the codes. One failed lookup fails the whole
            // list.
            Observable.fromIterable(iataCodes)
                .flatMapSingle { fetchAirport(it) }
                .filter { hasBenefits(it) }
                .toList()
        }
    }

    private fun fetchAirport(iataCode: String): Single<Airport> = fetchAirportUseCase.loadAirportByIataCodeAsync(iataCode).toSingle()

    private fun hasBenefits(airport: Airport) = airport.type == VisitOutcome.Allowed

    private fun searchWithBenefits(airports: List<Airport>): Maybe<List<Airport>> {
        return searchAirportsWithBenefitsUseCase.searchAll(airports).toMaybe()
    }

    private fun setStateIdle() {
        state.value = ViewState.Idle
    }

    fun getState(): LiveData<ViewState> = state

    override fun onCleared() {
        // Stops the running chain, so no state is written once the view model is cleared.
        disposables.dispose()
    }
}
