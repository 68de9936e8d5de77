/*
 * Builds LoungeListActivity launch intents that carry LoungeListViewModel.Args, in two ways. From
 * a carousel page, the intent is built at once and narrowed to the page's lounge codes. From an
 * airport and an optional terminal, the terminals data source is asked first, and the Maybe
 * completes empty when that result has no lounges.
 */
package com.rallazo.feature.inventory.presentation.loungelist

import android.app.Application
import android.content.Intent
import app.carousel.LoungeCarouselPageElement
import app.carousel3.CarouselPageElement2
import app.inventory.Airport
import app.inventory.AirportTerminalResult
import app.inventory.Terminal
import app.login.LoginService
import app.ui.extensions.displayNameOrDefault
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Builds the intents that open [LoungeListActivity].
 */
class LoungeListIntentBuilder @Inject constructor(
    private val application: Application,
    private val terminalsDataSource: LoginService
) {

    /**
     * Lists the lounges of a carousel page that shows [terminalDetails]' lounges, under the page's
     * title.
     */
    fun createIntent(
        terminalDetails: AirportTerminalResult?,
        carouselPageElement: CarouselPageElement2,
        source: String? = null,
        sortByDistance: Boolean = false
    ): Intent {
        // Prefers the page's text title and falls back to its string resource; the title is null
        // when the page has neither.
        val title = carouselPageElement.title?.toString()
            ?: carouselPageElement.titleRes?.let { application.getString(it) }
        // Only LoungeCarouselPageElement items give codes: a page with two lounge cards and one
        // other item gives two codes.
        val args = LoungeListViewModel.Args(
            locationId = terminalDetails?.airport?.locationId.orEmpty(),
            terminalId = terminalDetails?.terminal?.terminalId,
            title = title,
            loungeCodes = carouselPageElement.items
                .filterIsInstance<LoungeCarouselPageElement>()
                .map { it.model.loungeCode },
            source = source,
            sortByDistance = sortByDistance
        )
        return LoungeListActivity.createLaunchIntent(application, args)
    }

    /**
     * Lists every lounge of [airport] (of [terminal] when given); empty when there is none.
     */
    fun createIntent(airport: Airport, terminal: Terminal?): Maybe<Intent> =
        terminalsDataSource.login(airport.locationId, terminal?.terminalId)
            .firstElement()
            .filter { !it.links.isNullOrEmpty() }
            .map {
                // An empty loungeCodes means the view model narrows nothing, so every lounge of
                // the airport or terminal is listed.
                val args = LoungeListViewModel.Args(
                    locationId = airport.locationId,
                    terminalId = terminal?.terminalId,
                    title = terminal?.displayNameOrDefault(application) ?: airport.displayName,
                    loungeCodes = emptyList(),
                    source = null,
                    sortByDistance = false
                )
                LoungeListActivity.createLaunchIntent(application, args)
            }
}
