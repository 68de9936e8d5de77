/*
 * Chooses where the splash screen goes next, from a sync result and an optional profile. The
 * profile is checked first, and the sync value only matters when a profile exists.
 */
package com.rallazo.app.ui.splash

import app.profile4.Profile
import app.sync2.SyncResult
import com.rallazo.app.ui.splash.SplashViewModel.Destination.HOME
import com.rallazo.app.ui.splash.SplashViewModel.Destination.LOGIN
import com.rallazo.app.ui.splash.SplashViewModel.Destination.PREVIOUS_SCREEN
import javax.inject.Inject

class SplashDestinationMapper @Inject constructor() {

    private fun destinationForSyncResult(syncResult: SyncResult): SplashViewModel.Destination =
        if (syncResult.value) {
            HOME
        } else {
            PREVIOUS_SCREEN
        }

    fun mapUpdateResult(updateResult: Pair<SyncResult, Profile?>): SplashViewModel.Destination {
        // For example, a false sync value with a null profile still gives LOGIN; with a non-null
        // profile the same false value gives PREVIOUS_SCREEN.
        return if (updateResult.second == null) {
            LOGIN
        } else {
            destinationForSyncResult(updateResult.first)
        }
    }
}
