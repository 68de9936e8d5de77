/*
 * Builds the state of an offer list for one category at a location and publishes it through
 * LiveData. Offers and the location's airport are fetched in parallel and combined, with an
 * optional terminal, into a header. Each offer's bookmark status is then checked and turned into
 * carousel page elements. load runs this pipeline, and toggleBookmark flips one bookmark and then
 * runs it again. Results are delivered on the foreground scheduler, and any error publishes null
 * instead of a State.
 */
package com.rallazo.app.ui.offers.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.airport.AirportRepository
import viewmodel.BaseViewModel
import app.booking.Offer
import app.booking.OfferOutlet
import app.bookmark.BookmarkStatusChecker
import app.bookmark.BookmarkStatusUpdater
import app.carousel.OfferCarouselFactory
import app.carousel3.CarouselHeader
import app.inventory.Airport
import app.list.PageElement
import logging.Logger
import app.navigation.OfferOutletFilter
import app.offercard.OfferCardFactory
import scheduler.SchedulerExecutor
import app.terminal.LocalTerminalRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class OffersListByCategoryViewModel @Inject constructor(
    private val isBookmarkedUseCase: BookmarkStatusChecker,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val getGroupedOffers : OfferOutletFilter,
    private val getTerminals : LocalTerminalRepository,
    private val getAirports : AirportRepository,
    private val pageElementFactory : OfferCarouselFactory,
    private val offerListHeaderFactory: OfferCardFactory,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    /**
     * Screen arguments passed as a Parcelable, where terminalId may be null to mean no specific
     * terminal.
     */
    data class OffersArgs(val locationId : String, val terminalId :  String?, val offerCategory: Offer.OfferCategory) : Parcelable{

        /**
         * Reads locationId, then terminalId, then the category name, in the same order
         * writeToParcel writes them; a null locationId or category name, or a name that is not an
         * OfferCategory constant, throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            Offer.OfferCategory.valueOf(parcel.readString()!!)
                ) { }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(locationId)
            parcel.writeString(terminalId)
            parcel.writeString(offerCategory.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this companion by the CREATOR name when it rebuilds OffersArgs from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<OffersArgs> {
            override fun createFromParcel(parcel: Parcel): OffersArgs {
                return OffersArgs(parcel)
            }

            override fun newArray(size: Int): Array<OffersArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class State(val elements: List<PageElement>, val header : CarouselHeader)

    /**
     * Only this class writes to it, and getState hands out the read-only view; a null value means
     * the last load failed.
     */
    private val elementsLiveData = MutableLiveData<State?>()
    private val state : LiveData<State?> = elementsLiveData

    // Once the bookmark change is applied, the whole list is loaded again.
    private fun reloadAfterBookmark(args : OffersArgs, isBookmarked : Boolean): SingleSource<State> {
        // This reruns the same pipeline as load, so the bookmark flags shown come from a fresh
        // status check.
        return loadOffers(args).fetchElements()
    }

    /**
     * Runs on the offers list and pairs the carousel elements built from the checked statuses with
     * the header that was already built.
     */
    private fun List<OfferOutlet>.bookmarkOffers(header: CarouselHeader): Single<State> {
        val offers = this
        return isBookmarkedUseCase
            .checkStatuses(offers)
            .map {
                val pageElements = pageElementFactory.createCarouselElements(it)
                State(pageElements, header)
            }
    }

    private fun loadOffers(args: OffersArgs): Single<Pair<List<OfferOutlet>, CarouselHeader>> {

        val location = args.locationId
        val offers: Single<List<OfferOutlet>> =
            getGroupedOffers
                .getOffersForCategory(
                    args.offerCategory,
                    location,
                    args.terminalId
                )

        // firstOrError keeps only the first airport emitted; an empty source becomes an error that
        // fails the whole zip.
        val airport: Single<Airport> = getAirports.loadAirportByIdAsync(location).firstOrError()

        // zip emits only after both sources succeed, and an error from either one fails the
        // result.
        return Single.zip(
            airport,
            offers,
            object : BiFunction<Airport, List<OfferOutlet>, Pair<List<OfferOutlet>, CarouselHeader>> {
                override fun apply(
                    airport: Airport,
                    offers: List<OfferOutlet>
                ): Pair<List<OfferOutlet>, CarouselHeader> {

                    // The terminal is looked up only when terminalId is present; otherwise the
                    // header factory receives null.
                    val terminal =  args.terminalId?.let { getTerminals.findTerminal(it)}
                    val header = offerListHeaderFactory.createOfferCard(terminal, airport, args.offerCategory)

                    return offers to header
                }
            }
        )
    }

    /**
     * Destructures the zipped pair so the header carries through to the State unchanged.
     */
    private fun Single<Pair<List<OfferOutlet>, CarouselHeader>>.fetchElements(): Single<State> =
        this.flatMap { (offers, header) ->
            offers.bookmarkOffers(header)
        }

    private fun Single<State>.observeState() {
        // On failure the error is logged and null is published, so observers can tell a failed
        // load apart from a loaded State.
        val listener: (Throwable) -> Unit = { throwable ->
            Logger.error("Failed to create a list of page elements", throwable)
            elementsLiveData.setValue(null)
        }

        val onElementsLoaded: (State) -> Unit = { pagerElements ->
            elementsLiveData.setValue(pagerElements)
        }

        // LiveData.setValue must run on the main thread, so delivery is moved onto the foreground
        // scheduler before either callback.
        val singleOfferLists = this.observeOn(schedulerExecutor.foreground)
        // For a Single, subscribeBy takes onError first and then onSuccess, which matches the
        // order of these arguments.
        val disposable = singleOfferLists.subscribeBy(listener, onElementsLoaded)
        addDisposable(disposable)
    }

    fun toggleBookmark(offerOutlet: OfferOutlet, args : OffersArgs) {
        changeBookmarkUseCase
            .toggleBookmarkSingle(offerOutlet)
            .flatMap {
                reloadAfterBookmark(args, it)
            }
            .subscribeOn(schedulerExecutor.foreground)
            .observeState()
    }

    /**
     * Each call starts its own subscription, so with overlapping calls the one that finishes last
     * sets the state.
     */
    fun load(args : OffersArgs) {
        loadOffers(args)
            .fetchElements()
            .observeState()
    }

    fun getState(): LiveData<State?> {
        return state
    }
}
