/*
 * Loads one offer's details at one outlet, and that offer's bookmark flag, by combining several
 * repositories through RxJava streams. loadOfferDetails only assembles a cold stream: the outlet
 * first, then the offer zipped with the airport, then an optional terminal. A caller takes that
 * stream from getOfferDetails and subscribes to it. loadBookmarkStatus and toggleBookmark
 * subscribe at once, register their subscriptions through addDisposable and publish into the
 * bookmarked LiveData that observeBookmarked exposes. Both bookmark paths rebuild the offer-outlet
 * pair by zipping fetchOffer with fetchOutlet.
 */
package com.rallazo.app.ui.offer_details.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.airport.AirportRepository;
import app.bookmark.BookmarkStatusChecker;
import app.bookmark.BookmarkStatusUpdater;
import app.booking.Offer;
import app.booking.OfferOutlet;
import app.booking.Outlet;
import app.inventory.Airport;
import app.inventory.Terminal;
import app.login.ItemLoader;
import app.offer2.OfferRepository;
import app.terminal.LocalTerminalRepository;
import app.usecase.UserProfileProvider;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import offerdetails.OfferDetailsModel;

import io.reactivex.MaybeSource;
import io.reactivex.Maybe;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import scheduler.SchedulerExecutor;

import logging.Logger;

import viewmodel.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class OfferDetailsViewModel extends BaseViewModel {

    private final OfferRepository offerRepository;
    private final ItemLoader itemLoader;
    private final BookmarkStatusChecker bookmarkStatusChecker;
    private final BookmarkStatusUpdater bookmarkStatusUpdater;
    private final SchedulerExecutor schedulerExecutor;
    private final LocalTerminalRepository localTerminalRepository;
    private final AirportRepository airportRepository;
    private final UserProfileProvider userProfileProvider;

    /**
     * Has no value before the first result. It holds true or false after a check or toggle
     * succeeds, and is set to null when the profile stream completes.
     */
    private final MutableLiveData<Boolean> bookmarked = new MutableLiveData<>();
    /**
     * Null until loadOfferDetails runs, so getOfferDetails returns null before that call.
     */
    private Observable<OfferDetailsModel> offerDetails;
    /**
     * combineOfferDetails reads this field when an outlet arrives, not when loadOfferDetails is
     * called. A later loadOfferDetails call therefore changes the airport for any stream that has
     * not yet reached that step.
     */
    private String airportId;

    @Inject
    public OfferDetailsViewModel(
            OfferRepository offerRepository,
            ItemLoader itemLoader,
            BookmarkStatusChecker bookmarkStatusChecker,
            BookmarkStatusUpdater bookmarkStatusUpdater,
            SchedulerExecutor schedulerExecutor,
            LocalTerminalRepository localTerminalRepository,
            AirportRepository airportRepository,
            UserProfileProvider userProfileProvider
    ) {
        this.offerRepository = offerRepository;
        this.itemLoader = itemLoader;
        this.bookmarkStatusChecker = bookmarkStatusChecker;
        this.bookmarkStatusUpdater = bookmarkStatusUpdater;
        this.schedulerExecutor = schedulerExecutor;
        this.localTerminalRepository = localTerminalRepository;
        this.airportRepository = airportRepository;
        this.userProfileProvider = userProfileProvider;
    }

    private static final String TAG = "OfferDetailsViewModel";

    public void toggleBookmark(int offerId, int outletId) {
        // singleOrError fails unless the zipped stream yields exactly one pair. With an empty
        // offer list, fetchOffer emits nothing and zip completes empty. The failure then goes to
        // onToggleBookmarkError and bookmarked is left unchanged.
        addDisposable(fetchOfferOutlet(offerId, outletId).singleOrError()
                .flatMap(bookmarkStatusUpdater::toggleBookmarkSingle)
                .subscribeOn(schedulerExecutor.scheduler())
                .observeOn(schedulerExecutor.scheduler())
                .subscribe(bookmarked::setValue, OfferDetailsViewModel::onToggleBookmarkError)
        );
    }

    /**
     * Nothing loads until someone subscribes. replay(1) with refCount keeps one shared upstream
     * and hands its latest model to later subscribers while at least one stays subscribed. Once
     * all have left, the next subscriber connects again and reloads the outlet.
     */
    public void loadOfferDetails(int offerId, int outletId, String airportId) {
        this.airportId = airportId;
        // The materialized notifications are filtered and unwrapped back into plain values and errors.
        this.offerDetails = fetchOutlet(outletId)
                .flatMap(outlet -> offerDetailsForOutlet(offerId, outlet))
                .replay(1)
                .refCount()
                .share()
                .materialize()
                .filter(notification -> !notification.isOnComplete())
                .flatMap(notification -> notification.isOnError()
                        ? Observable.<OfferDetailsModel>error(notification.getError())
                        : Observable.just(notification.getValue()));
    }

    /**
     * For each profile emission, a present profile leads to checking the offer-outlet pair, and an
     * absent one emits nothing. When the profile stream completes, resetBookmark sets the flag to
     * null.
     */
    public void loadBookmarkStatus(int offerId, int outletId) {
        addDisposable(userProfileProvider.observeOptionalProfile()
                .flatMapMaybe(profile -> bookmarkForProfile(offerId, outletId, profile))
                .observeOn(schedulerExecutor.scheduler())
                .subscribe(bookmarked::setValue, OfferDetailsViewModel::onLoadBookmarkError, this::resetBookmark)
        );
    }

    private Terminal findTerminal(String terminalId) throws Exception {
        return localTerminalRepository.findTerminal(terminalId);
    }

    /**
     * Completes empty when no profile is present. It also completes empty when the zipped
     * offer-outlet stream yields nothing, because singleElement of an empty stream completes
     * empty.
     */
    private Maybe<Boolean> bookmarkForProfile(int offerId, int outletId, functional.Maybe profile) throws Exception {
        if (profile.isPresent()) {
            return fetchOfferOutlet(offerId, outletId)
                    .singleElement()
                    .flatMap(this::checkBookmark);
        }
        return Maybe.empty();
    }

    private static void onLoadBookmarkError(Throwable throwable) throws Exception {
        Logger.error("Failed to retrieve isBookmarked flag", throwable, TAG);
    }

    private ObservableSource<OfferDetailsModel> offerDetailsForOutlet(int offerId, Outlet outlet) throws Exception {
        return combineOfferDetails(outlet, offerId);
    }

    private static void onToggleBookmarkError(Throwable throwable) throws Exception {
        Logger.error("Failed to toggle isBookmarked flag", throwable, TAG);
    }

    /**
     * zip pairs the first offer with the first airport, the second with the second, and so on,
     * then expands each pair into one model. If either source ends early, the extra items from the
     * other are dropped.
     */
    private Observable<OfferDetailsModel> combineOfferDetails(Outlet outlet, int offerId) {
        return Observable.zip(
                        fetchOffer(offerId),
                        fetchAirport(airportId),
                        Pair::new)
                .flatMap(labeledValue -> toOfferDetails(outlet, labeledValue));
    }

    /**
     * Requests a one-element id list. An empty result list is skipped rather than treated as an
     * error. Otherwise only the first offer of each list is used, so offerId 42 returning [offerA,
     * offerB] gives offerA.
     */
    private Observable<Offer> fetchOffer(int offerId) {
        return offerRepository.fetchOffers(CollectionsKt.listOf(offerId))
                .filter(OfferDetailsViewModel::isNotEmpty)
                .map(OfferDetailsViewModel::firstOffer);
    }

    private Observable<Outlet> fetchOutlet(int outletId) {
        return itemLoader.loadItem(outletId).toObservable();
    }

    private MaybeSource<Boolean> checkBookmark(OfferOutlet offerOutlet) throws Exception {
        return bookmarkStatusChecker.checkStatus(offerOutlet).toMaybe();
    }

    /**
     * Sets the flag to null, which observers see as distinct from false.
     */
    private void resetBookmark() throws Exception {
        bookmarked.setValue(null);
    }

    /**
     * Uses the same positional pairing as combineOfferDetails, so an offer or outlet with no
     * partner from the other source produces no pair.
     */
    private Observable<OfferOutlet> fetchOfferOutlet(int offerId, int outletId) {
        return Observable.zip(
                        fetchOffer(offerId),
                        fetchOutlet(outletId),
                        OfferOutlet::new);
    }

    private Observable<Airport> fetchAirport(String airportId) {
        return airportRepository.loadAirportByIdAsync(airportId);
    }

    /**
     * If findTerminal returns null, the Maybe completes empty instead of emitting. If it throws,
     * the Maybe fails.
     */
    private Maybe<Terminal> loadTerminal(String terminalId) {
        return Maybe.fromCallable(() -> findTerminal(terminalId));
    }

    private Observable<OfferDetailsModel> toOfferDetails(Outlet outlet, Pair labeledValue) throws Exception {
        Offer offer = (Offer) labeledValue.getFirst();
        Airport airport = (Airport) labeledValue.getSecond();
        // Fallback model with a null terminal, used when the terminal lookup comes back empty.
        OfferDetailsModel offerDetailsBaseModel = new OfferDetailsModel(offer, outlet, airport, null);
        // toSingle turns the empty case into the fallback model. Each offer-airport pair therefore
        // yields exactly one model unless the lookup throws.
        return loadTerminal(outlet.getTerminalId())
                .map(terminal -> createDetails(offer, outlet, airport, terminal))
                .toSingle(offerDetailsBaseModel)
                .toObservable();
    }

    private static OfferDetailsModel createDetails(Offer offer, Outlet outlet, Airport airport, Terminal terminal) throws Exception {
        return new OfferDetailsModel(offer, outlet, airport, terminal);
    }

    private static boolean isNotEmpty(List list) throws Exception {
        return !list.isEmpty();
    }

    private static Offer firstOffer(List list) throws Exception {
        return (Offer) list.get(0);
    }

    public LiveData<Boolean> observeBookmarked() {
        return bookmarked;
    }

    /**
     * Callers must subscribe to and dispose of this stream themselves. Unlike the bookmark
     * subscriptions, it is not registered through addDisposable.
     */
    public Observable<OfferDetailsModel> getOfferDetails() {
        return offerDetails;
    }

}
