/*
 * Sets the shared dismissed flag from whether the loaded config contains the web consumer id key,
 * overwriting it on each config load.
 */
package app.config.flags

import app.config.remote.ConfigHandler
import app.config.remote.KeyValueStore
import app.flags.DismissFlagHolder

internal class WebConsumerIdFlagSync : ConfigHandler {

    override fun onConfigLoaded(configData: KeyValueStore) {
        val isWebConsumerIdEnabled = configData.contains("is_web_consumer_id_enabled")

        DismissFlagHolder.instance.dismissed = isWebConsumerIdEnabled
    }

    companion object
}
