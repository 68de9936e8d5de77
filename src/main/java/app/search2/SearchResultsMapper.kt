/*
 * Flattens search results into one list of page elements, each location group giving an optional
 * header followed by its entries, and returns it paired with the query.
 */
package app.search2

import android.app.Application
import app.inventory.navigation.OfferCodeDisplayModel
import app.list.PageElement
import app.solmerix.SearchLocation
import java.util.Locale
import javax.inject.Inject

class SearchResultsMapper @Inject constructor(private val application: Application) {

    fun mapResults(query: String, results: List<SearchLocation>): Pair<String, List<PageElement>> {
        // Group and element order is kept; an empty results list gives an empty element list.
        return query to results.map { searchLocation ->
            mutableListOf<PageElement>().apply {
                searchLocation.heading?.let { value ->
                    add(createHeaderElement(application, value))
                }

                // Matching is case-insensitive: a type of "RAIL" is lowercased to "rail" and gets
                // the rail icon.
                addAll(searchLocation.elements.map { element ->
                    // The icon depends on the location type; unknown or missing types fall back to the airport one
                    val type = when (searchLocation.locationType?.lowercase(Locale.ROOT)) {
                        "ferry" -> OfferCodeDisplayModel.ferry
                        "rail" -> OfferCodeDisplayModel.rail
                        "airport" -> OfferCodeDisplayModel.airport
                        else -> OfferCodeDisplayModel.airport
                    }
                    createLocationElement(application, query, element, type)
                })
            }
        }.flatten()
    }
}
