/*
 * Parses the remote minimum-version string into a VersionName and installs it as the shared
 * version gate's comparator, replacing the earlier one.
 */
package app.config.remote

import app.inventory.AppVersionGate
import app.version.VersionName

class MinimumVersionAssociateConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        val newMinimumVersion = VersionName(configData.getString(minimumVersionKey))
        AppVersionGate.instance.versionComparator = newMinimumVersion
    }

    private val minimumVersionKey = "minimum_version_associate_dmc"
}
