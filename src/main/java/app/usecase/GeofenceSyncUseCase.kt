/*
 * Keeps the stored points of interest in step with the label held by UserPreferences. When the
 * selected stored snapshot carries that same label, syncing completes without loading anything.
 * Otherwise the points are loaded, the store is cleared, and a new snapshot stamped with the
 * current label is passed to contains.
 */
package app.usecase

import app.inventory.DatedPointsOfInterest
import app.inventory.UserPreferences
import app.notification.PointOfInterestSource
import io.reactivex.Completable
import com.rallazo.domain.model.notification.PointOfInterest
import repository.PointOfInterestRepository
import javax.inject.Inject

class GeofenceSyncUseCase @Inject constructor(
  private val geofenceLocationProvider: PointOfInterestSource,
  private val geofenceDataSource: PointOfInterestRepository
) {

  private val isSnapshotResultCurrent: Boolean
    get() {
      val pointsOfInterestStorageModel = geofenceDataSource.selected
      return if (pointsOfInterestStorageModel != null) {
        pointsOfInterestStorageModel.datestamp == UserPreferences.instance.label
      } else false
    }

  private fun saveGeofences(pointOfInterest: List<PointOfInterest>) {
    geofenceDataSource.clear()
    // Clearing runs first, so a null label leaves the store empty with nothing written.
    val currentDateStamp = UserPreferences.instance.label ?: return
    val pointsOfInterestStorageModel = DatedPointsOfInterest(currentDateStamp, pointOfInterest)
    geofenceDataSource.contains(pointsOfInterestStorageModel)
  }

  fun syncGeofences(): Completable {
    return if (isSnapshotResultCurrent) {
      Completable.complete()
    } else {
      geofenceLocationProvider.loadPointsOfInterest()
          .doOnSuccess { this.saveGeofences(it) }
          .ignoreElement()
    }
  }
}
