package app.login

import app.inventory.AppVersionGate
import app.profile4.Profile
import javax.inject.Inject

/**
 * Decides from the profile's flags, and optionally the app version, whether the user may rate.
 */
class RatingEligibilityUseCase @Inject constructor() {
    fun shouldShowRating(
        profile: Profile,
        versionNumber: String,
        useVersionGate: Boolean
    ): Boolean =
        if (useVersionGate) {
            val isSupportedVersion = AppVersionGate.instance.isSupportedVersion(versionNumber)
            when (isSupportedVersion) {
                true -> profile.isMembershipCreationDateValid() or profile.isAdmcAvailable
                false -> profile.isMembershipCreationDateValid()
            }
        } else {
            // With the gate off, only isDMCAvailable decides.
            profile.isDMCAvailable
        }
}
