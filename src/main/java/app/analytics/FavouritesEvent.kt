/*
 * Service option of type FAVOURITES. Its description joins id, name and code with " / ", so the
 * all-null defaults give "null / null / null".
 */
package app.analytics

import analytics.ServiceOption
import analytics.ServiceOption.ServiceOptionType

class FavouritesEvent(
    private val favouriteId: Int? = null,
    private val favouriteName: String? = null,
    private val favouriteCode: String? = null
) : ServiceOption(ServiceOptionType.FAVOURITES) {
    override fun description(): String = listOf(favouriteId, favouriteName, favouriteCode).joinToString(" / ")
}
