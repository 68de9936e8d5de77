/*
 * Stores groups of dated points of interest as PointGroupEntity records in RealmEntityStore and
 * maps them both ways with GeofenceMapper. Despite their names, contains and containsAll write
 * entries and return the store's insert result. Lookups by id search only the selected group,
 * which getSelected reads as the first stored record.
 */
package app.data

import com.rallazo.domain.model.notification.PointOfInterest
import airport.model.PointGroupEntity
import javax.inject.Inject
import app.mapper.GeofenceMapper
import app.inventory.DatedPointsOfInterest
import repository.PointOfInterestRepository
import database.RealmEntityStore

class RealmPointOfInterestRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val mapper: GeofenceMapper
) : PointOfInterestRepository {

    /**
     * Matches airportId against point ids and returns null if nothing is selected or no point
     * matches.
     */
    override fun findPointOfInterest(airportId: String): PointOfInterest? =
        getSelected()?.pointsOfInterest?.find { it.id == airportId }

    override fun contains(geofence: DatedPointsOfInterest): Boolean =
        realmService.insertEntity(mapper.toPriceGroupEntity(geofence))

    override fun containsAll(geofences: List<DatedPointsOfInterest>): Boolean =
        realmService.insertEntities(geofences.map(mapper::toPriceGroupEntity))

    /**
     * Records the mapper cannot convert are dropped.
     */
    override fun getAll(): List<DatedPointsOfInterest> =
        realmService.findAll(PointGroupEntity::class.java).mapNotNull(mapper::toDatedPointsOfInterest)

    override fun clear() {
        // Removes every stored PointGroupEntity, including the current selection.
        realmService.clearEntities(PointGroupEntity::class.java)
    }

    override fun getSelected(): DatedPointsOfInterest? {
        // The selection is the first stored PointGroupEntity.
        return mapper.toDatedPointsOfInterest(realmService.findFirst2(PointGroupEntity::class.java))
    }
}
