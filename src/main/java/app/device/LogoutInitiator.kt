package app.device

import android.app.Activity

/**
 * Takes the member out of the app after a logout, showing [message] where there is one.
 */
interface LogoutInitiator {
    fun logout(activity: Activity, message: String)
}
