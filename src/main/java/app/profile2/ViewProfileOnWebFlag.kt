/*
 * Reads the `view_profile_on_web` flag once at construction, so `enabled` keeps that value for the
 * life of the instance.
 */
package app.profile2

import featureflags.FeatureFlags
import javax.inject.Inject

class ViewProfileOnWebFlag @Inject constructor(featureFlags: FeatureFlags) {

    companion object

    val enabled = featureFlags.isEnabled("view_profile_on_web")
}
