/*
 * Single lazily created holder for the current search query and the city and airport id filters,
 * all null until set.
 */
package app.inventory

internal class SearchParams : AbstractModel() {
	var query: String? = null
	var cityIds: List<String>? = null
	var airportIds: List<String>? = null

	companion object {
		val instance: SearchParams
			get() = lazyHolder.value
		
		private val lazyHolder: Lazy<SearchParams> = lazy { SearchParams() }
	}
}
