/*
 * Stores a viewed flag for each travel service in SharedPreferences, keyed by TravelService.key,
 * and returns a fixed list of three services.
 */
package app.belrenor

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

internal class QuaroVanStorageImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : QuaroVanStorage {

    override fun getAllServices(): List<TravelService> {
        return listOf(
            TravelService.AirportTransferService,
            TravelService.CarRentalService,
            TravelService.DutyFreeShoppingService
        )
    }

    /**
     * Writes under the raw id passed in, so callers must pass a TravelService.key for isViewed to
     * read it back.
     */
    override fun setViewed(viewed: Boolean, travelServiceId: String) {
        sharedPreferences.edit {
            putBoolean(travelServiceId, viewed)
        }
    }

    override fun isViewed(travelService: TravelService): Boolean {
        // A key that was never written reads as false, so every service starts out unviewed.
        return sharedPreferences.getBoolean(travelService.key, false)
    }
}
