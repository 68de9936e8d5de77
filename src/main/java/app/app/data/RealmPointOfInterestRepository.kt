package app.data

import com.rallazo.domain.model.notification.PointOfInterest
import airport.model.PriceGroupEntity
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
     * Searches only the stored selection. The given airportId is matched against each point's id.
     */
    override fun findPointOfInterest(airportId: String): PointOfInterest? =
        getSelected()?.pointsOfInterest?.find { it.id == airportId }

    override fun storeGeofence(geofence: DatedPointsOfInterest): Boolean =
        realmService.insertEntity(mapper.toPointOfInterestEntity(geofence))

    override fun clear() {
        // Removes every stored PriceGroupEntity, including the current selection.
        realmService.clearEntities(PriceGroupEntity::class.java)
    }

    override fun getSelected(): DatedPointsOfInterest? {
        // The selection is the first stored PriceGroupEntity.
        return mapper.toDatedPointsOfInterest(realmService.findFirst(PriceGroupEntity::class.java))
    }
}
