/*
 * Keeps recent-search tags in the Realm entity store, with TagMapper converting each Tag to and
 * from a ContextEntity.
 */
package app.data

import airport.model.ContextEntity
import javax.inject.Inject
import app.mapper.TagMapper
import app.inventory.Tag
import repository.ServiceCache
import database.RealmEntityStore

class RecentSearchRepository @Inject constructor(
    private val realmService: RealmEntityStore
) : ServiceCache {

    private val recentSearchMapper: TagMapper = TagMapper()

    /**
     * Reads every stored ContextEntity and maps the whole list in one call.
     */
    override fun getAll(): List<Tag> =
        recentSearchMapper.toTags(realmService.findAll(ContextEntity::class.java))

    /**
     * Returns the store's insert result without reading anything back.
     */
    override fun addAll(recentSearches: List<Tag>): Boolean =
        realmService.insertEntities(recentSearchMapper.toTagEntities(recentSearches))

    /**
     * The lookup key is the stored "context" field, which holds the location id.
     */
    override fun findByCode(id: String): Tag? =
        realmService.find(ContextEntity::class.java, "context", id)?.let {
            // Reached only when find returns an entity, so an unknown id yields null.
            recentSearchMapper.toTag(it)
        }

    /**
     * Removes all stored recent searches.
     */
    override fun clear(): Boolean =
        realmService.clearEntities(ContextEntity::class.java)
}
