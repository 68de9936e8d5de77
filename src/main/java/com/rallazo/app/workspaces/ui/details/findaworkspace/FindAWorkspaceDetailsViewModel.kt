/*
 * Gives the details screen its page elements and header, and turns a tapped details row into a
 * web-view navigation event. loadPageElements writes the base class's mutableState and tracks a
 * screen view. openDetails emits NavigateToWebView with the row's url, title and disclaimer, then
 * tracks the row's analytics title.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace

import analytics.EventTracker
import analytics.ScreenName
import app.workspaces.UpflexOption
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.carousel3.CarouselLayoutContainerHeader
import app.base.fragment.WorkspacesDetailsRowItem
import app.base.fragment.WorkspacesDetailsViewModel
import workspaces.R
import javax.inject.Inject

class FindAWorkspaceDetailsViewModel @Inject constructor(
    private val appContext: Application,
    private val pageElementsFactory: FindAWorkspacePageElementsFactory,
    private val analytics: EventTracker
) : WorkspacesDetailsViewModel() {
    sealed class Event {
        data class NavigateToWebView(val url: String, val webViewTitle: String, val disclaimer: String) : Event()
    }

    private val navigationEvents = MutableLiveData<Event>()

    override fun openDetails(detailsRowItem: WorkspacesDetailsRowItem) {
        navigationEvents.setValue(
            Event.NavigateToWebView(
                detailsRowItem.url,
                detailsRowItem.webViewTitle,
                detailsRowItem.disclaimerText
            )
        )

        analytics.track(UpflexOption(detailsRowItem.analyticsTitle))
    }

    /**
     * Builds a fresh element list on every call; the fragment calls this on each view creation, so
     * the screen-view event is also tracked each time.
     */
    fun loadPageElements() {
        mutableState.setValue(
            State(
                pageElementsFactory.createElements(),
                CarouselLayoutContainerHeader(appContext.getString(R.string.find_a_workspace_title))
            )
        )
        analytics.track(ScreenName.WORKSPACES_SERVICE_DETAILS.screen)
    }

    fun getNavigationEvents(): LiveData<Event> = navigationEvents
}
