/*
 * Parses the remote minimum-version string for lounge review into a VersionName and passes it to
 * the injected checker's setTimeWindow.
 */
package app.config.remote

import app.inventory.EligibilityChecker
import app.version.VersionName
import javax.inject.Inject

class LoungeReviewConfig @Inject constructor(
    private val loungeReviewConfig: EligibilityChecker) : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        loungeReviewConfig.setTimeWindow(VersionName(configData.getString(loungeReviewKey)))
    }

    private val loungeReviewKey = "minimum_version_lounge_review"
}
