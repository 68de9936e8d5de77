/*
 * Writes the remote login URL into the shared labeled text's value and the API URL into its name.
 */
package app.config.remote

import app.inventory.LabeledText

class LoginUrlConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        LabeledText.instance.setValue(configData.getString(loginUrlKey))
        LabeledText.instance.setName(configData.getString(apiUrlKey))
    }

    private val loginUrlKey = "login_url"
    private val apiUrlKey = "api_url"
}
