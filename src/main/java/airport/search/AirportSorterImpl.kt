package airport.search

import app.inventory.Airport
import app.inventory.CriteriaListCache
import app.inventory.SearchType
import app.version.TextHelper
import airport.order.IndexOrderComparator
import java.util.Locale
import javax.inject.Inject

/**
 * Sorter that organizes search results for a user-generated search phrase.
 * Takes in a [CriteriaListCache] of the cached airports, and returns a list of airports matching a user's search
 * phrase.
 *
 * Exact Search Matches:
 *    Airports that are an exact match are returned first, grouped in the following order:
 *          1. City
 *          2. Country
 *          3. Airport Name
 *          4. IATA Code
 *    Within each group, airports are sorted by their search name.
 *
 * Partial Search Matches:
 *    Airports that are a partial match follow, grouped in the same order (City, Country, Airport Name, IATA Code).
 *    Within each group, airports are ordered by the index where the match started.
 *
 * Airports found more than once are only returned the first time (deduped by location ID).
 */
class AirportSorterImpl @Inject constructor() : SearchProvider
{
    /**
     * A convenience wrapper for maintaining lists / sorts for exact and partial matches.
     */
    private abstract class MatchBuckets
    {
        val cityMatches : MutableList<Airport> = mutableListOf()
        val countryMatches : MutableList<Airport> = mutableListOf()
        val nameMatches : MutableList<Airport> = mutableListOf()
        val iataMatches : MutableList<Airport> = mutableListOf()

        /* Maintains list: Location ID -> index where match started */
        val cityIndex : MutableMap<String, Int> = mutableMapOf()
        val countryIndex : MutableMap<String, Int> = mutableMapOf()
        val nameIndex : MutableMap<String, Int> = mutableMapOf()
        val iataIndex : MutableMap<String, Int> = mutableMapOf()

        fun getAllMatches() : List<Airport>
        {
            sortBuckets()
            return arrayListOf<Airport>().apply {
                addAll(cityMatches)
                addAll(countryMatches)
                addAll(nameMatches)
                addAll(iataMatches)
            }
        }

        protected abstract fun sortBuckets()
    }

    /**
     * An [MatchBuckets] subclass for implementing exact match ordering...
     */
    private class ExactMatchBuckets : MatchBuckets()
    {
        override fun sortBuckets()
        {
            // Every exact group is ordered by searchName, including the city, country and IATA
            // groups.
            if(cityMatches.size > 1) cityMatches.sortWith(compareBy { it.searchName })
            if(countryMatches.size > 1) countryMatches.sortWith(compareBy { it.searchName })
            if(nameMatches.size > 1) nameMatches.sortWith(compareBy { it.searchName })
            if(iataMatches.size > 1)iataMatches.sortWith(compareBy { it.searchName })
        }
    }

    /**
     * An [MatchBuckets] subclass for implementing partial match ordering...
     */
    private class PartialMatchBuckets : MatchBuckets()
    {
        override fun sortBuckets()
        {
            // Each group is ordered using the start index recorded per location ID in
            // matchAirports.
            cityMatches.sortWith(IndexOrderComparator(cityIndex))
            countryMatches.sortWith(IndexOrderComparator(countryIndex))
            nameMatches.sortWith(IndexOrderComparator(nameIndex))
            iataMatches.sortWith(IndexOrderComparator(iataIndex))
        }
    }

    // Replaced by initBuckets on every search that has candidates, so matches never carry over
    // from an earlier call.
    private lateinit var exactMatch : MatchBuckets
    private lateinit var partialMatch : MatchBuckets

    /**
     * Returns an ordered collection of airports matching the supplied sort string.
     */
    override fun loadItems(toSort: CriteriaListCache<Airport>, sortingPhrase: String) :  List<Airport>
    {
        val airportsMappedByCity = toSort.getList(SearchType.AIRPORTS_BY_CITY)
        val airportsMappedByCountry = toSort.getList(SearchType.AIRPORTS_BY_COUNTRY)
        val airportsMappedByAirportName = toSort.getList(SearchType.AIRPORTS_BY_AIRPORT_NAME)
        val airportsMappedByIATACode = toSort.getList(SearchType.AIRPORTS_BY_IATA)
        // With no candidate lists at all, return an empty result without touching the buckets.
        if(!anyNonEmpty(airportsMappedByCity, airportsMappedByCountry, airportsMappedByIATACode, airportsMappedByAirportName))
        {
            return listOf()
        }

        initBuckets()

        // Field values are also upper-cased with Locale.ROOT, so both sides compare in the same
        // case. An empty phrase partially matches every non-null value at index 0.
        val normalizedSearchPhrase = normalizeKeyword(sortingPhrase)

        collectMatches(normalizedSearchPhrase, airportsMappedByCity, airportsMappedByCountry,
            airportsMappedByAirportName, airportsMappedByIATACode)


        // Exact matches come first and duplicates keep their first copy, so an airport matched
        // exactly on country but partially on city shows only in the exact country group.
        return mergeUnique(exactMatch.getAllMatches(), partialMatch.getAllMatches())
    }

    //region Helpers

    /**
     * Merges lists of airports, deduping all airports based on their location ID.
     */
    private fun mergeUnique(vararg lists: List<Airport>) : List<Airport>
    {
        // distinctBy keeps the first occurrence of each location ID and preserves the incoming
        // order.
        return lists.asList().flatten().distinctBy { it.locationId }
    }

    /**
     * Returns the normalized keyword, trimmed and upper-cased.
     */
    private fun normalizeKeyword(keyword: String): String
    {
        return TextHelper.normalize(keyword).trim().uppercase(Locale.ROOT)
    }

    /**
     * Initializes the match buckets for the current search operation.
     */
    private fun initBuckets()
    {
        exactMatch = ExactMatchBuckets()
        partialMatch = PartialMatchBuckets()
    }

    /**
     * Returns whether or not any collection in the supplied array is not empty.
     */
    private fun anyNonEmpty(vararg collection : Collection<Any>) : Boolean
    {
        for(nextCollection in collection)
        {
            if(nextCollection.isNotEmpty()) return true
        }

        return false
    }

    /**
     * Trolls through the lists of airports supplied by city, country, IATA code, and airport name, and matches them
     * on the supplied keyword for both exact and partial matches.
     */
    private fun collectMatches(keyword: String,
                               airportsMappedByCity: List<Airport>, airportsMappedByCountry: List<Airport>,
                               airportsMappedByAirportName: List<Airport>, airportsMappedByIATACode: List<Airport>)
    {
        matchAirports(airportsMappedByCity, keyword, Airport::searchCity,
            exactMatch.cityMatches, partialMatch.cityMatches, partialMatch.cityIndex)
        matchAirports(airportsMappedByCountry, keyword, Airport::searchCountry,
            exactMatch.countryMatches, partialMatch.countryMatches, partialMatch.countryIndex)
        matchAirports(airportsMappedByAirportName, keyword, Airport::searchName,
            exactMatch.nameMatches, partialMatch.nameMatches, partialMatch.nameIndex)
        matchAirports(airportsMappedByIATACode, keyword, Airport::iataCode,
            exactMatch.iataMatches, partialMatch.iataMatches, partialMatch.iataIndex);
    }

    /**
     * Locates all exact and partial matches of a given keyword from a list of airports, and ensures it matches the
     * keyword in one of the items returned by getValue.
     */
    private fun matchAirports(airports: List<Airport>, keyword: String, getValue: (Airport) -> String?,
                              airportsWithExactMatch: MutableList<Airport>, airportsWithPartialMatch: MutableList<Airport>,
                              indexHolder: MutableMap<String, Int>)
    {
        for(nextAirport in airports)
        {
            val searchBy = getValue(nextAirport)?.uppercase(Locale.ROOT)
            val locationId = nextAirport.locationId

            // Airports with no value for this field are never matched.
            if(searchBy == null) continue

            // We matched the desired item exactly...short circuit and move to the next details
            if(searchBy == keyword)
            {
                // An airport listed twice here is added twice; mergeUnique drops the copy later.
                airportsWithExactMatch.add(nextAirport)
                continue
            }

            // Not exact match...figure out if we have a partial match by considering each word as a potential
            // partial match index
            val potentialIndexes = searchBy.split(" ", "-", ".", ignoreCase = true)
            var tokenStart = 0
            for(indexLocator in potentialIndexes)
            {
                // Each token is tested from its own start position, found by summing the earlier
                // tokens and their single-character separators. For "SAN JOSE" and keyword "JO", the token "JOSE" starts
                // at 4, giving "JOSE", which matches.
                val indexPartialString = searchBy.substring(tokenStart)
                tokenStart += indexLocator.length + 1
                if(indexPartialString.startsWith(keyword)) // Match: Add it to the appropriate list and exit out as soon as possible
                {
                    airportsWithPartialMatch.add(nextAirport)
                    // The saved index is where the keyword first occurs anywhere in the value, not
                    // necessarily at the token that matched.
                    val matchIndex = searchBy.indexOf(keyword)
                    val currentSavedIndex = indexHolder[locationId]

                    // When the same location ID matches more than once, the smallest index is
                    // kept.
                    if(currentSavedIndex == null || matchIndex < currentSavedIndex)
                    {
                        indexHolder[locationId] = matchIndex
                    }

                    // One match per airport is enough, so later tokens cannot add it again.
                    break
                }
            }
        }
    }

    //endregion
}
