package feature

import app.config4.Brand
import app.config4.EnvironmentConfig
import featureflags.FeatureFlags

/**
 * Base of the card dialogs: a dialog shows only when its flag is on and the app is the PP brand.
 */
abstract class FeatureDialogBase(
    private val featureFlags: FeatureFlags,
    private val appDetails: EnvironmentConfig
) {

    protected fun isFeatureEnabled(key: String): Boolean =
        featureFlags.isEnabled(key) && appDetails.brand == Brand.PP
}
