/*
 * Loads workspace items for the carousel and wraps them in a State. It also turns an item tap into
 * an OpenFindAWorkspace action plus an analytics event. Both values live in MutableLiveData and
 * are exposed only as read-only LiveData.
 */
package com.rallazo.app.workspaces.ui.carousel

import analytics.EventTracker
import app.workspaces.WorkspacesOption
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel
import app.workspaces2.WorkspaceItem
import app.workspaces2.WorkspacesProvider
import javax.inject.Inject

class WorkspacesPageElementViewModel @Inject constructor(
    private val schedulerExecutor: SchedulerExecutor,
    private val pageItemsFactory: WorkspacesProvider,
    private val analytics: EventTracker
) : BaseViewModel() {

    data class State(val workspacesItems: List<WorkspaceItem> = emptyList())

    private val state = MutableLiveData<State>()

    sealed class ViewAction {
        object OpenFindAWorkspace : ViewAction()
    }

    private val actions = MutableLiveData<ViewAction>()

    /**
     * The provider is queried on the io scheduler and the result is delivered on main, which
     * setValue requires; the subscription is handed to addDisposable. Each call starts a new
     * fetch.
     */
    fun loadItems() {
        addDisposable(
            pageItemsFactory
                .getWorkspaces()

                .subscribeOn(schedulerExecutor.io())
                .observeOn(schedulerExecutor.main())
                .subscribe({ items ->
                    state.setValue(State(workspacesItems = items))
                }, { })
        )
    }

    fun openFindAWorkspace() {
        actions.setValue(
            ViewAction.OpenFindAWorkspace
        )

        analytics.track(WorkspacesOption())
    }

    fun getActions(): LiveData<ViewAction> = actions

    fun getState(): LiveData<State> = state
}
