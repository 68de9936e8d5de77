package com.rallazo.app.ui.search.viewmodel

import app.login.DataStoreCheckUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import loadstate.LoadState
import scheduler.SchedulerExecutor
import app.sync2.SyncController
import javax.inject.Inject

internal class LoadDataViewModel @Inject constructor(
    private val syncProcess: SyncController,
    private val isAirportDataAvailableUseCase: DataStoreCheckUseCase,
    private val schedulerExecutor: SchedulerExecutor,
) : BaseViewModel() {

    private var mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    /**
     * Always emits Loading first. If stored data exists it switches to Loaded at once; otherwise
     * the sync state drives the result.
     */
    fun loadData() {
        mutableState.value = LoadState.Loading
        val isDataLoaded = isAirportDataAvailableUseCase.hasData()
        if (isDataLoaded) {
            mutableState.value = LoadState.Loaded
        } else {
            // Start the sync when it has no state yet or the last one failed
            if (!syncProcess.state.hasValue() || syncProcess.state.getValue() == SyncController.State.Failed) {
                syncProcess.startSync()
            }

            // This subscribes even when no new sync was started, so a sync already running still
            // updates the state.
            addDisposable(
                syncProcess.state
                    .observeOn(schedulerExecutor.foreground)
                    .subscribeBy {
                        // Any state other than Started, Failed or Succeeded is shown as Error.
                        mutableState.value =
                            when (it) {
                                SyncController.State.Started -> LoadState.Loading
                                SyncController.State.Failed -> LoadState.Error
                                SyncController.State.Succeeded -> LoadState.Loaded
                                else -> LoadState.Error
                            }
                    }
            )
        }
    }
}
