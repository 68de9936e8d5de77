/*
 * Converts a named group of geofence points between its stored form and a dated list of points of
 * interest. Reading maps each stored point to a domain point, widening latitude, longitude and the
 * value field, which becomes the radius, to Double. Writing rebuilds the stored group with a
 * RealmList of point entities in the same order. The mapper holds no state.
 */
package app.mapper

import airport.model.PointEntity
import airport.model.PointGroupEntity
import app.inventory.DatedPointsOfInterest
import com.rallazo.domain.model.notification.PointOfInterest
import io.realm.RealmList
import javax.inject.Inject

class GeofenceMapper @Inject constructor() {

    /**
     * A null group gives null, and the group's name becomes the datestamp.
     */
    fun toDatedPointsOfInterest(entity: PointGroupEntity?): DatedPointsOfInterest? {
        return entity?.let { domain ->
            DatedPointsOfInterest(
                    datestamp = domain.name,
                    pointsOfInterest = domain.points.map(this::toPointOfInterest))
        }
    }

    fun toPriceGroupEntity(geofence: DatedPointsOfInterest): PointGroupEntity {
        return PointGroupEntity(
                geofence.datestamp,
                RealmList<PointEntity>().apply { this.addAll(geofence.pointsOfInterest.map { this@GeofenceMapper.toPointOfInterestEntity(it) }) })

    }

    private fun toPointOfInterest(entry: PointEntity): PointOfInterest =
            PointOfInterest(
                    id = entry.id,
                    latitude = entry.latitude.toDouble(),
                    longitude = entry.longitude.toDouble(),
                    radius = entry.value.toDouble(),
                    isEnabled = entry.active)

    private fun toPointOfInterestEntity(external: PointOfInterest): PointEntity =
            PointEntity(
                    external.id,
                    external.latitude,
                    external.longitude,
                    external.radius,
                    external.isEnabled)
}
