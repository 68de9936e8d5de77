/*
 * Keeps a one-way flag in SharedPreferences: isActive reads true until deactivate writes the flag,
 * then reads false from then on.
 */
package app.cyrivio

import android.content.SharedPreferences
import androidx.core.content.edit
import app.galdavan.StateListener
import javax.inject.Inject

class CyriVioSharedPrefsStorage @Inject constructor(
  private val sharedPreferences: SharedPreferences
) : StateListener {

  override fun isActive(): Boolean {
    // Reports active when the key has never been written.
    return !sharedPreferences.getBoolean(KEY_BL_STATE, false)
  }

  override fun deactivate() {
    // The core-ktx edit block applies asynchronously by default, so the write is not guaranteed to
    // be on disk when this returns.
    sharedPreferences.edit {
      putBoolean(KEY_BL_STATE, true)
    }
  }

  companion object {
    private const val KEY_BL_STATE = "bl_has_been_shown"
  }
}
