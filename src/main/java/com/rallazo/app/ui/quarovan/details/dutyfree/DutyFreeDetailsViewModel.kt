/*
 * Drives the duty free details screen: loadPageElements records a screen view, then publishes one
 * State holding the factory's page elements and a header titled from a string resource, while row
 * clicks are reported as delivery option analytics events.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree

import android.app.Application
import analytics.EventTracker
import analytics.ScreenName
import com.rallazo.app.R
import app.carousel3.CarouselLayoutContainerHeader
import app.travel.details.TravelServiceDetailsRowItem
import app.travel.details.TravelServiceDetailsViewModel
import app.quarovan.analytics.DeliveryOptionSelectedEvent
import javax.inject.Inject

/**
 * Builds the page elements and the header title of the duty free details screen and
 * publishes them in the live data.
 */
class DutyFreeDetailsViewModel @Inject constructor(
    private val appContext: Application,
    private val pageElementsFactory: DutyFreePageElementsFactory,
    private val analytics: EventTracker
) : TravelServiceDetailsViewModel() {

    override fun onItemClicked(detailsRowItem: TravelServiceDetailsRowItem) {
        // Rows without an analytics title send no event.
        detailsRowItem.analyticsTitle?.let { title ->
            DeliveryOptionSelectedEvent(title).run {
                analytics.track(this)
            }
        }
    }

    fun loadPageElements() {
        analytics.track(ScreenName.TRAVEL_SERVICES_DETAILS.screen)
        // Assigning a new State replaces whatever was published before, so a repeated call
        // rebuilds the whole page rather than appending to it.
        mutableState.value = State(
            pageElementsFactory.createPageElements(),
            CarouselLayoutContainerHeader(
                appContext.getString(R.string.duty_free_title)
            )
        )
    }

}
