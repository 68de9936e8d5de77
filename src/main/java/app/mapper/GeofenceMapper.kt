package app.mapper

import airport.model.PriceEntry
import airport.model.PriceGroupEntity
import app.inventory.DatedPointsOfInterest
import com.rallazo.domain.model.notification.PointOfInterest
import io.realm.RealmList
import javax.inject.Inject

class GeofenceMapper @Inject constructor() {

    fun toDatedPointsOfInterest(entity: PriceGroupEntity?): DatedPointsOfInterest? {
        return entity?.let { domain ->
            DatedPointsOfInterest(
                    datestamp = domain.datestamp,
                    pointsOfInterest = domain.pointsOfInterest.map(this::toPointOfInterest))
        }
    }

    /**
     * Points are copied in their original order into a new RealmList.
     */
    fun toPriceGroupEntity(geofence: DatedPointsOfInterest): PriceGroupEntity {
        return PriceGroupEntity(
                geofence.datestamp,
                RealmList<PriceEntry>().apply { this.addAll(geofence.pointsOfInterest.map { this@GeofenceMapper.toPointOfInterestEntity(it) }) })

    }

    private fun toPointOfInterest(entry: PriceEntry): PointOfInterest =
            PointOfInterest(
                    id = entry.name,
                    latitude = entry.latitude.toDouble(),
                    longitude = entry.longitude.toDouble(),
                    radius = entry.radius.toDouble(),
                    isEnabled = entry.enabled)

    private fun toPointOfInterestEntity(external: PointOfInterest): PriceEntry =
            PriceEntry(
                    external.id,
                    external.latitude,
                    external.longitude,
                    external.radius,
                    external.isEnabled)
}
