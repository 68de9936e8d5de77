/*
 * Builds the rows of the airport search list: sections grouped by visit outcome, an external city
 * section and a recent searches section, each starting with a header model. Airport rows come from
 * the injected mapper and get a click listener. That listener records search use, tracks an
 * analytics event, starts the terminal screen as a new task and then saves the airport as a recent
 * search. Section titles are read from application string resources, so no activity is needed to
 * build the list.
 */
package com.rallazo.app.ui.search

import android.app.Application
import android.content.Intent
import analytics.EventTracker
import app.device.ClickListener
import app.dialog2.DialogPolicy
import app.inventory.Airport
import app.inventory.VisitOutcome
import app.inventory.headerFor
import app.solmerix.SearchLocation
import app.search.HeaderItem
import app.search.SearchHeaderModel
import app.search.di.AirportSearchMapper
import app.search3.RecentSearchSaver
import app.search3.RecentSearchesRepository
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity
import com.rallazo3.R
import javax.inject.Inject

internal class SearchListBuilder @Inject constructor(
    private val getRecentlySearchedAirportsUseCase: RecentSearchesRepository,
    private val instantReviewStorage: DialogPolicy,
    private val mapperToSearchModel: AirportSearchMapper,
    private val insertRecentlySearchedAirportUseCase: RecentSearchSaver,
    private val application: Application,
    private val analytics: EventTracker
) {

    /**
     * Groups airports by visit outcome and puts Allowed, Expired and Pending first. It drops
     * groups whose outcome has no header resource, then emits a header row followed by that
     * group's airport rows. For example, types Pending, Allowed, Pending (both with headers) give
     * an Allowed header and one row, then a Pending header and two rows.
     */
    fun buildSections(searchResults: List<Airport>): List<HeaderItem> {
        val resultItems = searchResults
            .groupBy { it.type }
            .toMutableMap()
            .run {
                // Allowed, Expired and Pending come first, the remaining groups keep their order
                val visitMap = linkedMapOf<VisitOutcome, List<Airport>>()
                remove(VisitOutcome.Allowed)?.let { visitMap[VisitOutcome.Allowed] = it }
                remove(VisitOutcome.Expired)?.let { visitMap[VisitOutcome.Expired] = it }
                remove(VisitOutcome.Pending)?.let { visitMap[VisitOutcome.Pending] = it }
                // Only the groups left after the removals are added here, in the order groupBy
                // first met them.
                visitMap.putAll(this)
                visitMap
            }
            .mapNotNull {
                // An outcome without a header resource is skipped together with all its airports.
                val sectionHeaderId = it.key.headerFor() ?: return@mapNotNull null
                // Sections are then keyed by header text, so if two outcomes resolve to the same
                // string, only the later group's airports remain.
                application.getString(sectionHeaderId)?.let { header -> header to it.value }
            }
            .toMap()
            .map { airport ->
                airport.value.map { toSearchItem(it) }
                    .toMutableList()
                    .apply {
                        // Index 0 makes each section start with its title row.
                        add(0, createSectionHeader(airport.key))
                    }
            }
            .flatten()
        return resultItems
    }

    /**
     * Uses only the first location whose extended data has that source name and the External
     * source. Its heading and logo make the header row, and each of its elements becomes a
     * location row tagged with the heading. With no such location, the result is empty; a missing
     * heading becomes an empty string.
     */
    fun buildSearchResults(searchResults: List<SearchLocation>): List<HeaderItem> {

        fun getSection(searchResults: List<SearchLocation>?): SearchLocation? {
            return searchResults?.firstOrNull {
                it.extendedData?.sourceName == "PricelessCities" &&
                        it.extendedData?.source == "External"
            }
        }

        val section = getSection(searchResults)
        val logo = section?.logo
        val heading = section?.heading ?: ""
        return section?.run {
            mutableListOf<HeaderItem>(createHeader(heading, logo)).apply {
                addAll(elements.map {
                    mapperToSearchModel.createLocationItem(it, heading)
                })
            }
        } ?: emptyList<HeaderItem>()
    }

    /**
     * With no stored recent searches, the list is empty, so no lone header is shown; otherwise it
     * holds a header, then one row per stored airport in the repository's order.
     */
    fun getRecentItems(): List<HeaderItem> {
        return ArrayList<HeaderItem>().apply {
            val recentAirports = getRecentlySearchedAirportsUseCase.loadRecentSearches()
            if (recentAirports.isNotEmpty()) {
                val recent = application.getString(R.string.recent)
                add(createSectionHeader(recent))
                addAll(recentAirports.map {
                    toSearchItem(it)
                })
            }
        }
    }

    private fun createHeader(title: String?, logoPath: String?): HeaderItem {
        return SearchHeaderModel().apply {
            this.title = title
            this.logoPath = logoPath
        }
    }

    /**
     * Unlike createHeader, this leaves the logo path unset.
     */
    private fun createSectionHeader(title: String?): SearchHeaderModel {
        return SearchHeaderModel().apply {
            this.title = title
        }
    }

    private fun toSearchItem(airport: Airport): HeaderItem {
        return mapperToSearchModel.createAirportItem(airport).apply {
            setClickListener(createClickListener(airport))
        }
    }

    /**
     * Inside the click, the dialog policy is told first, then analytics, then the terminal screen
     * starts, and only afterwards is the airport saved as recent, by location id.
     */
    private fun createClickListener(airport: Airport): ClickListener {
        return ClickListener { _ ->
            instantReviewStorage.onSearchUsed()
            analytics.track(AirportSearchItem(
                airport
            ))
            SelectTerminalActivity.launcher
                .createIntent(application, airport)
                .apply {
                    // The activity is started from the application context, which requires
                    // FLAG_ACTIVITY_NEW_TASK; this assignment replaces any flags the launcher's
                    // intent already had.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                .also {
                    application.startActivity(it)
                }
            insertRecentlySearchedAirportUseCase.addRecentSearch(airport.locationId)
        }
    }

    companion object
}
