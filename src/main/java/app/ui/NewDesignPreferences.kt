package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import app.config4.Brand
import app.version.Switchable
import com.rallazo.app.AppConfig

/**
 * Handles the preference of whether or not to use the new design.
 */
object NewDesignPreferences : Switchable {

  /**
   * Indicates how the app should behave if the preference is forced.
   */
  enum class ForceMode {
    /**
     * Force the preference to true.
     */
    FORCE_TO_TRUE,

    /**
     * Force the preference to false.
     */
    FORCE_TO_FALSE,

    /**
     * Do not force the preference to any specific value.
     */
    DO_NOT_FORCE
  }

  override fun isEnabled(): Boolean = false

  /**
   * An explicit forceMode wins, then the brand rule, then the stored value.
   */
  private var ready = false

  override fun isReady(): Boolean = when {
      forceMode == ForceMode.FORCE_TO_TRUE -> true
      forceMode == ForceMode.FORCE_TO_FALSE -> false

      // Always on for LK and MCAE
      AppConfig.brand == Brand.LK || AppConfig.brand == Brand.MCAE -> true

      else -> ready
    }

  /**
   * Can be the value of [ForceMode] used to force the preference to a specific value.
   */
  var forceMode: ForceMode = ForceMode.DO_NOT_FORCE

  private var preferences: SharedPreferences? = null

  override fun setEnabled(enabled: Boolean) {
    preferences?.edit {
      putBoolean(sp_show_new_design, enabled)
    }
    // Updates only the backing field, so forceMode or the brand rule can still override what the
    // getter returns.
    ready = enabled
  }

  /**
   * Pass in a [SharedPreferences] to initialize and allow this object to start working.
   */
  fun initialize(preferences: SharedPreferences) {
    // Before this runs, the backing field stays false and setEnabled skips the preference write.
    ready = preferences.getBoolean(sp_show_new_design, false)
    this.preferences = preferences
  }

  private const val sp_show_new_design = "showNewDesign"
}
