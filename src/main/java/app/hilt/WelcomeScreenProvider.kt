package app.hilt

import android.content.Context
import app.belrenor.TravelService
import app.belrenor.QuaroVanVisibility
import com.rallazo.app.ui.quarovan.QuaroVanFeatureFlags
import javax.inject.Inject

/**
 * Pages come in a fixed order: duty free, airport transfer, car rental. A disabled service is
 * skipped, so the result can be empty.
 */
class WelcomeScreenProvider @Inject constructor(
    private val quaroVanRepository: QuaroVanVisibility,
    private val quaroVanFeatureFlags: QuaroVanFeatureFlags,
) {
    /**
     * Get the list of travel service welcome screens
     *
     * This method is safe to call multiple times and will always return the
     * current list screens
     *
     * @return a copy of the travel service welcome screen list
     */
    fun getWelcomeScreens(application: Context) = mutableListOf<WelcomeScreenPageElement>().apply {
        // add welcome screens as appropriate
        if (quaroVanFeatureFlags.isDutyFreeShoppingEnabled()) {
            add(dutyFreeElement(application))
        }
        if (quaroVanFeatureFlags.isAirportTransferEnabled()) {
            add(airportTransferElement(application))
        }
        if (quaroVanFeatureFlags.isCarRentalEnabled()) {
            add(carRentalElement(application))
        }
    }

    /**
     * Mark welcome screens as viewed
     */
    fun publishServiceTypes() {
        // All three services are marked viewed whichever flags are on, so a disabled service is
        // marked too.
        quaroVanRepository.markAsViewed(
            listOf(
                TravelService.AirportTransferService,
                TravelService.CarRentalService,
                TravelService.DutyFreeShoppingService
            )
        )
    }
}
