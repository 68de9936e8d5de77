/*
 * Enables the shared feature flag whenever the wayfinding key is present in remote config,
 * whatever its value.
 */
package app.config.remote

import app.inventory.FeatureFlags

class WayfindingConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        FeatureFlags.instance.enabled = configData.contains(wayfindingKey)
    }

    private val wayfindingKey = "is_wayfinding_enabled"
}
