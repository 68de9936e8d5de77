/*
 * Reports through LiveData whether search data is ready, starting a sync when it is not. loadData
 * first emits HeaderItem. When the check use case finds stored data, it emits FooterItem at once.
 * Otherwise it starts the sync controller if needed and maps the controller's state stream onto
 * SearchItem values on the foreground scheduler.
 */
package com.rallazo.app.ui.search.viewmodel

import app.login.DataStoreCheckUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import app.search.di.SearchItem
import scheduler.SchedulerExecutor
import app.sync2.SyncController
import javax.inject.Inject

internal class LoadDataViewModel @Inject constructor(
    private val syncProcess: SyncController,
    private val isAirportDataAvailableUseCase: DataStoreCheckUseCase,
    private val schedulerExecutor: SchedulerExecutor,
) : BaseViewModel() {

    private var mutableState = MutableLiveData<SearchItem>()
    val state: LiveData<SearchItem> = mutableState

    fun loadData() {
        // Emitted first so observers see the loading item even when the check below succeeds
        // immediately.
        mutableState.value = SearchItem.HeaderItem
        val isDataLoaded = isAirportDataAvailableUseCase.hasData()
        if (isDataLoaded) {
            mutableState.value = SearchItem.FooterItem
        } else {
            // Start the sync when it has no state yet or the last one failed
            if (!syncProcess.stateSubject.hasValue() || syncProcess.stateSubject.getValue() == SyncController.State.Failed) {
                syncProcess.startSync()
            }

            // Each call to loadData adds its own subscription to the state stream.
            addDisposable(
                syncProcess.stateSubject
                    .observeOn(schedulerExecutor.foreground)
                    .subscribeBy {
                        mutableState.value =
                            when (it) {
                                SyncController.State.Started -> SearchItem.HeaderItem
                                SyncController.State.Failed -> SearchItem.LocationItem
                                SyncController.State.Succeeded -> SearchItem.FooterItem
                                else -> SearchItem.LocationItem
                            }
                    }
            )
        }
    }
}
