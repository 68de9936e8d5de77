/*
 * Opens CheckInActivity for an id passed as the "KEY_ID" extra, and holds a Dagger module that
 * binds this class as the CheckInNavigation implementation.
 */
package com.rallazo.feature.checkin

import android.app.Activity
import android.content.Intent
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * The navigator implementation for navigating to {@link CheckInActivity}
 */
class CheckInNavigator @Inject constructor(
    private val activity: Activity
) : CheckInNavigation {

    override fun navigateToCheckIn(id: String) {
        activity.startActivity(
            Intent(activity, CheckInActivity::class.java)
                .putExtra("KEY_ID", id)
        )
    }

    @Module
    interface CheckInModule {
        @Binds
        fun bindCheckInNavigation(navigator: CheckInNavigator): CheckInNavigation
    }
}
