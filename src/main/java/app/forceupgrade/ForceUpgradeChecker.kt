/*
 * Decides whether an upgrade is forced or recommended by comparing appDetails.region, as a
 * version, with a minimum version and a recommended version read from feature flags. Each check
 * also needs its own flag to be enabled. A recommended upgrade is skipped when the recommended
 * version equals the one stored in shared preferences. Version strings come from
 * featureFlags.getString with a per-brand default, and null becomes an empty string.
 */
package app.forceupgrade

import app.config4.Brand
import app.config4.EnvironmentConfig
import app.version.VersionName
import featureflags.FeatureFlags
import javax.inject.Inject
import upgradestorage.SharedPrefsForceUpgradeStorage

class ForceUpgradeChecker @Inject constructor(
    private val appDetails: EnvironmentConfig,
    private val featureFlags: FeatureFlags,
    private val sharedPrefsForceUpgradeStorage: SharedPrefsForceUpgradeStorage
) {
    /**
     * Both the flag check and the comparison must pass, and with the flag disabled the minimum
     * version is never fetched.
     */
    fun isForceUpgradeRequired() = isEnabled(MINIMUM_REQUIRED_VERSION) && isBelowMinimumVersion()

    fun isRecommendedUpgradeAvailable(): Boolean {
        val recommendedVersion = VersionName(getRecommendedVersion())
        // Checked in order: a recommended version that matches the stored one suppresses the
        // prompt before the flag or the version comparison is consulted.
        return !isSameAsStoredVersion(recommendedVersion) &&
            isEnabled(RECOMMENDED_VERSION) &&
            isBelowRecommendedVersion(recommendedVersion)
    }

    fun getRecommendedVersion(): String = featureFlags.getString(
        RECOMMENDED_VERSION,
        when (appDetails.brand) {
            Brand.PP -> "PP_REC_VER"
            Brand.LK -> "LK_REC_VER"
            Brand.MCAE -> "AE_REC_VER"
        }
    ).orEmpty()

    private fun isEnabled(key: String) = featureFlags.isEnabled(key)

    private fun isSameAsStoredVersion(version: VersionName) =
        VersionName(sharedPrefsForceUpgradeStorage.getStoredVersion()).compareTo(version) ==
            VersionName.Comparison.Equal

    private fun isBelowRecommendedVersion(version: VersionName) =
        appDetails.region.compareTo(version) == VersionName.Comparison.Lower

    private fun isBelowMinimumVersion() =
        appDetails.region.compareTo(VersionName(getMinimumRequiredVersion())) == VersionName.Comparison.Lower

    private fun getMinimumRequiredVersion(): String = featureFlags.getString(
        MINIMUM_REQUIRED_VERSION,
        when (appDetails.brand) {
            Brand.PP -> "PP_MIN_VER"
            Brand.LK -> "LK_MIN_VER"
            Brand.MCAE -> "AE_MIN_VER"
        }
    ).orEmpty()

    companion object {
        private const val MINIMUM_REQUIRED_VERSION = "minimum_required_version"
        private const val RECOMMENDED_VERSION = "recommended_version"
    }
}
