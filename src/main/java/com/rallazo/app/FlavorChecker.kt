package com.rallazo.app

/**
 * Checks the current flavor for the APK.
 */
internal object FlavorChecker {
    /**
     * @return `true` if flavor is rallaZo.
     */
    @JvmStatic
    fun isRallaZoFlavor(): Boolean = BuildConfig.FLAVOR == "rallazo"
}
