/*
 * Builds the page elements for an airport screen by zipping header elements from the factory with
 * one element per terminal that passes the grab eligibility check. The last header element gets
 * the default preset and every terminal element gets the rounded preset. Terminals are sorted by
 * name, and all terminals with a null or empty id collapse into one titled placeholder at the end.
 */
package app.terminal.select

import android.app.Application
import app.grab.airport.AirportGrabChecker
import app.inventory.Airport
import app.inventory.Terminal
import app.list.PageElement
import app.list.TerminalPageElement
import app.list.decorateAll
import app.list.decorateLast
import app.terminal.GrabTerminalRepository
import com.rallazo.app.ui.select_terminal.view.AirportPageElementsFactory
import com.rallazo3.R
import javax.inject.Inject
import io.reactivex.Single
import presets.DefaultPresets

class AirportTerminalsLoader @Inject constructor(
    private val application: Application,
    private val isAirportEligibleForGrab: AirportGrabChecker,
    private val fetchTerminalsUseCase: GrabTerminalRepository,
    private val locationHeaderPageElementFactory: AirportPageElementsFactory,
) {

    /**
     * The header is built inside fromCallable, so a factory exception becomes an error of the
     * returned Single rather than being thrown here.
     */
    fun loadAirportItems(airport: Airport): Single<List<PageElement>> = Single.zip(
        Single.fromCallable { locationHeaderPageElementFactory.createPageElements(airport) },
        loadTerminals(airport.locationId, airport.iataCode),
    ) { locationItems, rounded ->
        listOf(
            locationItems.decorateLast(DefaultPresets.defaultPreset),
            rounded.decorateAll(DefaultPresets.roundedPreset),
        ).flatten()
    }

    private fun loadTerminals(locationId: String, iataCode: String): Single<List<PageElement>> {
        return fetchTerminalsUseCase
            .getEligibleTerminalsFor(locationId) { airport, terminal, _ ->
                isAirportEligibleForGrab.isEligibleFor(airport, terminal)
            }
            .flatMap { terminals ->
                if (terminals.isNotEmpty()) {
                    // Merging runs as soon as the terminal list arrives; only the mapping to page
                    // elements is deferred into the inner Single.
                    val mergedTerminals = mergeTerminals(terminals, iataCode, locationId)
                    Single.fromCallable {
                        mergedTerminals.map(::TerminalPageElement)
                    }
                } else {
                    // With no eligible terminals the placeholder alone is returned, so the
                    // terminal section is never empty on success.
                    Single.fromCallable {
                        listOf(TerminalPageElement(createTerminalTitleItem(iataCode, locationId)))
                    }
                }
            }
    }

    /**
     * Stands in for terminals with no id. The name comes from the string
     * resource.
     */
    private fun createTerminalTitleItem(airportCode: String, locationId: String): Terminal {
        // Only location, airport code and localized name are set; no terminal id is given to the
        // placeholder.
        return Terminal.newBuilder()
            .setPortLocationId(locationId)
            .setAirportCode(airportCode)
            .setName(application.getString(R.string.terminal_services_terminal_title))
            .build()
    }

    private fun mergeTerminals(
        terminals: List<Terminal>,
        iataCode: String,
        locationId: String,
    ): MutableList<Terminal> {
        // Example: B, an empty id, A and a null id give [A, B] and a true flag, so two blank
        // entries become a single placeholder.
        val (nonEmptyTerminals, isMissingTerminalNeeded) = splitBlankTerminals(terminals)
        val merged = nonEmptyTerminals
            .sortedBy(Terminal::getName)
            .toMutableList()
        // The placeholder is appended after sorting, so it stays last whatever its name.
        if (isMissingTerminalNeeded) {
            merged.add(createTerminalTitleItem(iataCode, locationId))
        }
        return merged
    }

    private fun splitBlankTerminals(list: List<Terminal>): Pair<List<Terminal>, Boolean> {
        var isMissingTerminalNeeded = false
        val nonEmptyElements = ArrayList<Terminal>()
        list.forEach {
            // An id made only of spaces is not empty here, so that terminal is kept and sorted
            // with the others.
            if (it.terminalId.isNullOrEmpty()) {
                isMissingTerminalNeeded = true
            } else {
                nonEmptyElements.add(it)
            }
        }
        return Pair(nonEmptyElements, isMissingTerminalNeeded)
    }
}
