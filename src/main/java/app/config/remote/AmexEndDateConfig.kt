/*
 * Copies the remote config string under the end-date key into the shared Text instance's lazy
 * value.
 */
package app.config.remote

import app.inventory.Text

class AmexEndDateConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        Text.lazyInstance.value = configData.getString(amexEndDateKey)
    }

    private val amexEndDateKey = "amexInfo_endDate"
}
