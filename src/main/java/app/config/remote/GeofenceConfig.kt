/*
 * Maps three remote config keys onto the shared user preferences. The two flags depend only on
 * whether their key is present, not on its value, and the label takes the string under the
 * datestamp key.
 */
package app.config.remote

import app.inventory.UserPreferences

class GeofenceConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        UserPreferences.instance.enabled = configData.contains(geofenceEnabledKey)
        UserPreferences.instance.visible = configData.contains(geofenceNotificationKey)
        UserPreferences.instance.label = configData.getString(geofenceDatestampKey)
    }

    private val geofenceEnabledKey = "is_geofence_enabled"
    private val geofenceNotificationKey = "is_geofence_notification_enabled"
    private val geofenceDatestampKey = "geofence_data_datestamp"
}
