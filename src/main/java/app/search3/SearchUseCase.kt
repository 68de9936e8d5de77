/*
 * Runs an airport search for a keyword. It normalises the phrase, fetches matches on the I/O
 * scheduler, then ranks them with the provider on the computation scheduler. An empty keyword, or
 * one made only of symbols, yields an error stream instead.
 */
package app.search3

import airport.search.SearchProvider
import app.airports.QueryParams
import app.inventory.Airport
import scheduler.SchedulerExecutor
import app.version.TextHelper
import io.reactivex.Observable
import java.security.InvalidParameterException
import java.util.Locale
import javax.inject.Inject
import repository.AirportSearchSource

class SearchUseCase @Inject constructor(
    private val fetcher: AirportSearchSource,
    private val sorter: SearchProvider,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun search(params: QueryParams): Observable<List<Airport>> {
        // The cast throws right away, outside the stream, if the keyword is missing or not a
        // String.
        val keyword = params["keyword"] as String
        if (keyword.isNotEmpty() && keyword.containsLetterOrDigit()) {
            val normalisedSearchPhrase = keyword.normalisePhrase()
            return Observable
                .just(normalisedSearchPhrase)
                .flatMap { fetchSuggestions2(normalisedSearchPhrase) }
                .flatMap { suggestions ->
                    Observable.fromCallable { sorter.loadItems(suggestions, normalisedSearchPhrase) }
                        .subscribeOn(schedulerExecutor.computation())
                }
        }
        return Observable.error(InvalidParameterException())
    }

    private fun fetchSuggestions2(searchPhrase: String) =
        fetcher.searchAirports(searchPhrase)
            .subscribeOn(schedulerExecutor.io())

    private fun String.containsLetterOrDigit(): Boolean {
        return any { it.isLetterOrDigit() }
    }

    private fun String.normalisePhrase(): String {
        // TextHelper.normalize runs first. Then spaces and control characters are trimmed from
        // both ends and the text is upper-cased in the default locale, so "  lon " becomes "LON".
        return TextHelper.normalize(this).trim { it <= ' ' }.uppercase(Locale.getDefault())
    }
}
