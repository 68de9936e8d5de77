package app.inventory

import app.version.VersionName

/**
 * Enables app version gating through [versionComparator].
 */
class AppVersionGate : AbstractModel () {

    companion object {
        val instance by lazy { AppVersionGate() }
    }

    var versionComparator: VersionName? = null

    /**
     * Whether or not [version] is supported, i.e. [versionComparator] reports it as lower or equal.
     */
    fun isSupportedVersion(version: String?): Boolean = when (versionComparator?.compareWith(version)) {
        // A null versionComparator, or any comparison other than Lower or Equal, makes the version
        // unsupported, so every version fails until versionComparator is set.
        VersionName.Comparison.Lower,
        VersionName.Comparison.Equal -> {
            true
        }
        else -> false
    }
}
