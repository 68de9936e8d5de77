/*
 * Reports whether the expired-card dialog is on by passing the "expired_card_dialog" key to the
 * inherited isFeatureEnabled check and returning its result.
 */
package app.dialog

import app.config4.EnvironmentConfig
import feature.FeatureDialogBase
import featureflags.FeatureFlags
import javax.inject.Inject

class ExpiredCardDialog @Inject constructor(
    featureFlags: FeatureFlags,
    appDetails: EnvironmentConfig
) : FeatureDialogBase(featureFlags, appDetails) {

    fun isExpiredCardDialogEnabled(): Boolean = isFeatureEnabled("expired_card_dialog")

}
