package app.dmc

import android.content.SharedPreferences
import androidx.core.content.edit
import callbacks.Receiver
import javax.inject.Inject

/**
 * Whether the expired digital card takeover is still due: active until the member proceeds or
 * leaves it, then stopped for good in the preferences.
 */
class ExpiredDmcTakeoverStatus @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Receiver {

    override fun stop() {
        sharedPreferences.edit { putBoolean(KEY_DISMISSED, true) }
    }

    override fun isActive(): Boolean = !sharedPreferences.getBoolean(KEY_DISMISSED, false)

    private companion object {
        const val KEY_DISMISSED = "expired_dmc_takeover_dismissed"
    }
}
