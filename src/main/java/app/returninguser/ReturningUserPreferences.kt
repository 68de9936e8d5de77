/*
 * Keeps a returning-user flag in SharedPreferences that reads false until markReturningUser stores
 * true.
 */
package app.returninguser

import android.content.SharedPreferences
import app.auth4.ReturningUserStore
import javax.inject.Inject

class ReturningUserPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : ReturningUserStore {

    override fun isReturningUser() = sharedPreferences.getBoolean(
        IS_RETURNING_USER_KEY,
        false
    )

    override fun markReturningUser() {
        // apply() saves to disk in the background but updates the in-memory value at once.
        sharedPreferences.edit().putBoolean(IS_RETURNING_USER_KEY, true).apply()
    }

    companion object {
        private const val IS_RETURNING_USER_KEY = "is_returning_user"
    }
}
