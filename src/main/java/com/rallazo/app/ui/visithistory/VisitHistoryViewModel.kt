/*
 * Holds visit history screen state as LiveData, starting from an empty, non-loading
 * VisitHistoryState.
 */
package com.rallazo.app.ui.visithistory

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event
import app.inventory.EligibilityChecker
import app.login.VisitHistoryRepository
import javax.inject.Inject
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel

open class VisitHistoryViewModel @Inject constructor(
    private var visitHistoryList: VisitHistoryRepository,
    private var context : Application,
    private val loungeReviewConfig: EligibilityChecker,
    private var scheduler: SchedulerExecutor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<VisitHistoryState>()
    /**
     * Marked open so subclasses can override the exposed state. Callers only get the read-only
     * view.
     */
    open val state: LiveData<VisitHistoryState> = mutableState

    private val events = MutableLiveData<Event<Any>>()

    init {
        // Seeding the state in init means observers get an empty list with progress off on first
        // subscribe, rather than no value.
        mutableState.value = VisitHistoryState()
    }
}
