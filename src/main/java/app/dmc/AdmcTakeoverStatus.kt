package app.dmc

import android.content.SharedPreferences
import androidx.core.content.edit
import callbacks.Callback
import javax.inject.Inject

/**
 * Whether the member has seen the "activate your digital card" takeover: started once it is shown,
 * and kept in the preferences so it stays seen.
 */
class AdmcTakeoverStatus @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Callback {

    override fun start() {
        sharedPreferences.edit { putBoolean(KEY_SHOWN, true) }
    }

    override fun isReady(): Boolean = sharedPreferences.getBoolean(KEY_SHOWN, false)

    private companion object {
        const val KEY_SHOWN = "admc_takeover_shown"
    }
}
