/*
 * Turns search-box text into states for the screen. Empty and short input is answered at once;
 * longer queries pass through a subject into an Rx chain that waits for typing to pause, fetches
 * transactions for the latest query and maps them to page elements, which end up as Loaded,
 * LoadedNoResults or Error on the foreground scheduler. onCleared disposes the chain.
 */
package com.rallazo.feature.inventory.presentation.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.service2.TransactionApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import app.list.PageElement
import scheduler.SchedulerExecutor
import app.search2.SearchResultsMapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchViewModel @Inject constructor(
  application: Application,
  private val getSearchResults: TransactionApi,
  private val pageElementFactory: SearchResultsMapper,
  private val schedulerExecutor: SchedulerExecutor
) : AndroidViewModel(application) {

  sealed class SearchState {
    object TooShort : SearchState()
    object Error : SearchState()
    data class Loaded(val pageElements: List<PageElement>) : SearchState()
    data class LoadedNoResults(val notFoundQuery: String) : SearchState()
    object Loading : SearchState()
    object Empty : SearchState()
  }

  private val disposables = CompositeDisposable()
  /**
   * Having no observers here means the chain has not started yet or has ended with an error.
   */
  private val userQueries = PublishSubject.create<String>()
  private val mutableState = MutableLiveData<SearchState>()

  val state: LiveData<SearchState> = mutableState

  fun onQueryChanged(query: String) {
    when {
      query.isEmpty() -> mutableState.value = SearchState.Empty
      // A query of one or two characters, e.g. "ab", yields TooShort and never reaches the fetch.
      query.length < 3 -> mutableState.value = SearchState.TooShort
      else -> {
        // The subscription is (re)created lazily, e.g. after an error terminated it
        if (!userQueries.hasObservers()) {
          subscribeToQueries()
        }
        userQueries.onNext(query)
      }
    }
  }

  fun subscribeToQueries() {
    // debounce waits for one second without a new query, so "lon" then "lond" typed within a
    // second sends only "lond"; switchMap drops any fetch still running for an older query.
    val pageElements = userQueries.share()
      .debounce(DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS, schedulerExecutor.background)
      // Emits the query paired with its page elements
      .switchMap { query ->
        getSearchResults.fetchTransactions(query)
          .doOnSubscribe { mutableState.postValue(SearchState.Loading) }
          .map { pageElementFactory.mapResults(query, it) }
          .doOnError { mutableState.value = SearchState.Error }
          .toObservable()
      }
      .observeOn(schedulerExecutor.foreground)

    val subscription = pageElements.subscribeBy(
      onError = {
        mutableState.value = SearchState.Error
      },
      onNext = {
        val (query, list) = it
        mutableState.value = if (list.isEmpty()) {
          // An empty mapped list keeps the query in LoadedNoResults instead of a list.
          SearchState.LoadedNoResults(query)
        } else {
          SearchState.Loaded(list)
        }
      }
    )

    subscription.addTo(disposables)
  }

  companion object {
    private const val DEBOUNCE_DELAY_MS = 1000L
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
