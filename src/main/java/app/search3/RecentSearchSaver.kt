/*
 * Keeps recent location codes in a cache, oldest first and capped in size. Each add reads the
 * whole list, edits it in memory, then rewrites the cache by clearing it and adding everything
 * back.
 */
package app.search3

import app.inventory.Tag
import javax.inject.Inject
import repository.ServiceCache

class RecentSearchSaver(
    private val recentSearchLocalDataSource: ServiceCache,
    private val maxSize: Int
) {
    @Inject
    constructor (dataSource: ServiceCache) : this(dataSource, 8)

    fun addRecentSearch(locationId: String): Boolean {
        val searches: MutableList<Tag> = recentSearchLocalDataSource.all.toMutableList()

        return when {
            // Moves an existing code to the end instead of storing a second copy.
            containsLocation(locationId) -> {
                searches.remove(Tag(locationId))
                searches.add(Tag(locationId))
                replaceAll(searches)
            }
            // At the cap the first, oldest entry is dropped; with 8 stored, a 9th add still leaves
            // 8.
            isAtCapacity() -> {
                searches.removeAt(0)
                searches.add(Tag(locationId))
                replaceAll(searches)
            }
            else -> {
                searches.add(Tag(locationId))
                replaceAll(searches)
            }
        }
    }

    /**
     * Reports false and skips the add if the clear fails.
     */
    private fun replaceAll(list: List<Tag>): Boolean {
        return if (recentSearchLocalDataSource.clear()) {
            recentSearchLocalDataSource.addAll(list)
        } else {
            false
        }
    }

    private fun containsLocation(locationId: String): Boolean {
        return recentSearchLocalDataSource.findByCode(locationId) != null
    }

    private fun isAtCapacity(): Boolean {
        return recentSearchLocalDataSource.all.size >= maxSize
    }
}
