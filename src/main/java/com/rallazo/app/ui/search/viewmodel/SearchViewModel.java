/*
 * Turns typed queries into search result states and triggers an offer dialog. Text from setQuery
 * is debounced and switch-mapped through search, so only the latest query's states reach
 * subscribers of getResultsStream. Empty text yields an empty state, and in one flavor the airport
 * and product results are merged. onResumed fills a LiveData with recent items, while clearSearch
 * feeds a second subject that observeState turns into RateDialogData when the dialog policy allows
 * it.
 */
package com.rallazo.app.ui.search.viewmodel;

import static java.util.Collections.emptyList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rallazo.app.FlavorChecker;
import com.rallazo.app.ui.search.AirportResultsListView;
import com.rallazo.app.ui.search.SearchListBuilder;
import com.rallazo.app.ui.search.view.SearchModelState;

import app.airports.QueryParams;
import app.search3.AirportFilterUseCase;
import app.dialog2.DialogPolicy;
import app.version.Singleton2;
import functional.Maybe;
import app.inventory.Airport;
import app.profile4.Profile;
import app.rating.RateDialogData;
import scheduler.SchedulerExecutor;
import app.search.HeaderItem;
import api.service2.TransactionApi;
import app.solmerix.SearchLocation;
import app.usecase.UserProfileProvider;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.subjects.PublishSubject;

public class SearchViewModel extends BaseViewModel implements AirportResultsListView.ResumeCallback {

    private final AirportFilterUseCase repository;
    private final UserProfileProvider offerProvider;
    private final SearchListBuilder resultMapper;
    private final TransactionApi productProvider;
    private final MutableLiveData<List<HeaderItem>> resultsLiveData = new MutableLiveData<>();
    /**
     * Emissions are not replayed, so queries sent before anything subscribes to resultsStream are
     * lost.
     */
    private final PublishSubject<String> queryRelay = PublishSubject.create();
    /**
     * Acts only as a trigger; offerCodeRequest ignores the emitted value.
     */
    private final PublishSubject<Singleton2> clearRelay = PublishSubject.create();
    private final Observable<SearchModelState> resultsStream;
    private final DialogPolicy userSession;

    @Inject
    public SearchViewModel(
            AirportFilterUseCase repository,
            DialogPolicy userSession,
            UserProfileProvider offerProvider,
            SearchListBuilder resultMapper,
            TransactionApi productProvider,
            SchedulerExecutor schedulers) {
        // Typing "l", "lo", "lon" within 500 ms yields one search for "lon", and switchMap drops
        // any earlier search still running. The method reference runs only on emission, after the
        // fields below are set.
        resultsStream = queryRelay.debounce(500L, TimeUnit.MILLISECONDS, schedulers.a())
                .switchMap(this::search);
        this.repository = repository;
        this.userSession = userSession;
        this.offerProvider = offerProvider;
        this.resultMapper = resultMapper;
        this.productProvider = productProvider;
    }

    @NonNull
    private ObservableSource<? extends SearchModelState> search(@NonNull String userQuery) throws Exception {
        // There is no further processing to do since we have not had a query.
        if (userQuery.isEmpty()) {
            // fromCallable builds the state only when switchMap subscribes.
            return Observable.fromCallable(() -> emptyState(userQuery));
        }
        else if (FlavorChecker.isRallaZoFlavor()) {
            // combineLatest waits for both sources, but searchProducts emits a default state at
            // once, so airport results show without waiting for products. combineState reads only
            // the data lists, so an error in either branch shows up as merged results without an
            // error.
            return Observable.combineLatest(searchAirports(userQuery), searchProducts(userQuery),
                    (airportsState, productState) -> combineState(userQuery, airportsState, productState));
        }
        else {
            return searchAirports(userQuery);
        }
    }

    public Observable<RateDialogData> observeState() {
        // Each clear adds an inner stream; those returning never() stay open without emitting.
        return clearRelay.flatMap(this::offerCodeRequest);
    }

    @Override
    public void onResumed() {
        try {
            // Any failure reading recent items shows an empty list instead of propagating.
            resultsLiveData.setValue(resultMapper.getRecentItems());
        }
        catch (Exception e) {
            resultsLiveData.setValue(emptyList());
        }
    }

    private ObservableSource offerCodeRequest(Singleton2 ignore) throws Exception {
        // The dialog is marked shown when requested, before the profile arrives.
        if (userSession.shouldShowDialog()) {
            userSession.onDialogShown();
            return offerProvider.observeOptionalProfile().map((profile) -> toOfferCode("offer_code", profile)).toObservable();
        }
        else {
            return Observable.never();
        }
    }

    @NonNull
    private SearchModelState buildState(@NonNull String query, @NonNull List<HeaderItem> results, @Nullable Throwable error) {
        // Errors take priority, then an empty query, then results. For "lon" with no hits the
        // second flag is true; the third flag is true only for an empty query.
        boolean hasQuery = !query.isEmpty();

        if (error != null) {
            return new SearchModelState(query, false, false, results, error);
        }
        else if (!hasQuery) {
            return new SearchModelState(query, false, true, emptyList(), null);
        }

        boolean isEmpty = results.isEmpty();
        return new SearchModelState(query, isEmpty, false, results, null);
    }

    @NonNull
    private List<HeaderItem> mergeResults(@NonNull List<HeaderItem> airportsState, @NonNull List<HeaderItem> productState) {
        // Airports come first, then products; the capacity fits both lists exactly.
        List<HeaderItem> combinedResults = new ArrayList<>(airportsState.size() + productState.size());
        combinedResults.addAll(airportsState);
        combinedResults.addAll(productState);

        return combinedResults;
    }

    private Observable<List<Airport>> fetchAirports(@NonNull String userQuery) {
        QueryParams params = new QueryParams();
        params.withKeyword(userQuery);
        return repository.searchAirports(params);
    }

    private ObservableSource<? extends SearchModelState> searchAirports(@NonNull String userQuery) {
        return fetchAirports(userQuery)
                .map(this::mapAirports)
                .map((airports) -> airportState(userQuery, airports))
                .onErrorReturn((Throwable error) -> airportError(userQuery, error));
    }

    private ObservableSource<? extends SearchModelState> searchProducts(@NonNull String userQuery) {
        // Mirrors what buildState returns for an empty query, with no data and the third flag set.
        SearchModelState defaultState = new SearchModelState(userQuery, false, true, Collections.emptyList(), null);

        // Queries shorter than three characters only get the default state.
        if (userQuery.length() < 3) {
            return Observable.just(defaultState);
        }
        Single<SearchModelState> searchTask = productProvider.fetchTransactions(userQuery)
                .map(this::mapProducts)
                .map((List<HeaderItem> results) -> productState(userQuery, results))
                .onErrorReturn((Throwable ex) -> productError(userQuery, ex));
        // The default state goes out first and the fetched state follows, so combineLatest can
        // emit before the product call finishes.
        return Observable.just(defaultState)
                .concatWith(searchTask);
    }

    private List<HeaderItem> mapAirports(List<Airport> airports) {
        return resultMapper.buildSections(airports);
    }

    private List<HeaderItem> mapProducts(List<SearchLocation> searchResponse) {
        return resultMapper.buildSearchResults(searchResponse);
    }

    private SearchModelState emptyState(String query) throws Exception {
        return buildState(query, emptyList(), null);
    }
    private SearchModelState combineState(String query, SearchModelState airport, SearchModelState products) throws Exception {
        return buildState(query, mergeResults(airport.getData(), products.getData()), null);
    }
    private SearchModelState airportState(String query, List airports) throws Exception {
        return buildState(query, airports, null);
    }

    private SearchModelState airportError(String query, Throwable ex) throws Exception {
        return buildState(query, emptyList(), ex);
    }
    private SearchModelState productState(String query, List products) throws Exception {
        return buildState(query, products, null);
    }

    private SearchModelState productError(String query, Throwable ex) throws Exception {
        return buildState(query, emptyList(), ex);
    }

    private static RateDialogData toOfferCode(String page, Maybe<Profile> profileMaybe) throws Exception {
        return new RateDialogData(page, profileMaybe.get());
    }

    public void clearSearch() {
        // Only the emission matters; the instance carries no data.
        clearRelay.onNext(Singleton2.INSTANCE);
    }

    public void setQuery(String query) {
        // RxJava 2 subjects reject null, so a null query throws a NullPointerException.
        queryRelay.onNext(query);
    }

    public LiveData<List<HeaderItem>> getResults() {
        return resultsLiveData;
    }

    public Observable<SearchModelState> getResultsStream() {
        // The chain is not shared, so every subscriber runs its own debounce and searches.
        return resultsStream;
    }
}
