/*
 * Decides once, at construction, whether the help hub is on: only when the "help_hub" flag is
 * enabled and the brand is PP.
 */
package com.rallazo.app.ui.more

import app.config4.Brand
import app.config4.EnvironmentConfig
import featureflags.FeatureFlags
import javax.inject.Inject

class HelpHubFeatureFlag @Inject constructor(
    featureFlags: FeatureFlags,
    appDetails: EnvironmentConfig
) {

    private val enabled: Boolean = featureFlags.isEnabled("help_hub") && appDetails.brand == Brand.PP

    val isEnabled: Boolean
        get() = enabled

    companion object
}
