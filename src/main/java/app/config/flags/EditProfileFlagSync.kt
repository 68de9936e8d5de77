/*
 * Sets the shared shown flag from whether the loaded config contains the edit-profile key, each
 * time the config is loaded.
 */
package app.config.flags

import app.config.remote.ConfigHandler
import app.config.remote.KeyValueStore
import app.flags.ShownFlagHolder

internal class EditProfileFlagSync: ConfigHandler {

    override fun onConfigLoaded(configData: KeyValueStore) {
        val isEditProfileEnabled = configData.contains("is_edit_profile_enabled")

        ShownFlagHolder.instance.shown = isEditProfileEnabled
    }

    companion object
}
