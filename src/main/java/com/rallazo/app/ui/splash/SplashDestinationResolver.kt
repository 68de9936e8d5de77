/*
 * Returns, unchanged, the destination chosen by a SplashDestinationMapper that it creates itself.
 */
package com.rallazo.app.ui.splash

import app.profile4.Profile
import app.sync2.SyncResult
import javax.inject.Inject

class SplashDestinationResolver @Inject constructor() {
    private val mapper = SplashDestinationMapper()

    fun resolve(updateResult: Pair<SyncResult, Profile?>): SplashViewModel.Destination {
        return mapper.mapUpdateResult(updateResult)
    }
}
