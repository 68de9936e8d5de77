/*
 * Keeps visit histories as VisitHistoryEntity records in RealmEntityStore and converts them with a
 * mapper the class builds for itself. Reads map stored entities back, and lookups key on the
 * visitReference field. containsAll writes the given list and returns the store's insert result.
 */
package app.data

import airport.model.VisitHistoryEntity
import javax.inject.Inject
import app.mapper.VisitHistoryMapper
import app.inventory.VisitHistory
import repository.ParkingRepository
import database.RealmEntityStore

class VisitHistoryRepository @Inject constructor(
    private val datastoreService: RealmEntityStore
) : ParkingRepository {

    private val visitHistoryMapper: VisitHistoryMapper = VisitHistoryMapper()

    override fun getAll(): List<VisitHistory> {
        return datastoreService.findAll(VisitHistoryEntity::class.java).map {
            visitHistoryMapper.toVisitHistory(it)
        }
    }

    /**
     * Returns null when no entity has this visitReference.
     */
    override fun findByCode(id: String): VisitHistory? =
        datastoreService.find(VisitHistoryEntity::class.java, "visitReference", id)?.let {
            visitHistoryMapper.toVisitHistory(it)
        }

    override fun containsAll(visitHistories: List<VisitHistory>): Boolean =
        datastoreService.insertEntities(visitHistoryMapper.toVisitHistoryEntities(visitHistories))

    /**
     * Stores one history over the entry of its reference and returns the store's insert result. It
     * does not check membership.
     */
    override fun contains(visitHistory: VisitHistory): Boolean =
        datastoreService.insertEntities(listOf(visitHistoryMapper.toVisitHistoryEntity(visitHistory)))

    override fun clear() {
        datastoreService.clearEntities(VisitHistoryEntity::class.java)
    }

    /**
     * Checks presence by reference only, so a stored history with different fields still counts.
     */
    override fun exists(visitHistory: VisitHistory): Boolean = findByCode(visitHistory.visitReference) != null
}
