package com.rallazo.feature.forceupgrade.ui

import app.forceupgrade.ForceUpgradeChecker
import upgradestorage.SharedPrefsForceUpgradeStorage
import viewmodel.BaseViewModel
import javax.inject.Inject

class ForceUpgradeViewModel @Inject constructor(
    private val forceUpgradeChecker: ForceUpgradeChecker,
    private val forceUpgradeStorage: SharedPrefsForceUpgradeStorage
) : BaseViewModel() {

    /**
     * The splash screen names the prompt "min_version" when the installed version is below the
     * minimum; only then may the member not go on without upgrading.
     */
    fun isUpgradeRequired(screenName: String): Boolean = screenName == MINIMUM_VERSION_SCREEN

    /**
     * Keeps the recommended version the member declined, so the prompt is not shown again until a
     * newer version is recommended.
     */
    fun onUpgradePostponed() {
        forceUpgradeStorage.storeVersion(forceUpgradeChecker.getRecommendedVersion())
    }

    private companion object {
        const val MINIMUM_VERSION_SCREEN = "min_version"
    }
}
