/*
 * A profile is eligible only when onwardBilling equals false and its consumer type is exactly FULL
 * or BANK_CARD.
 */
package app.visit

import consumer.dto.ProfileDto
import javax.inject.Inject

internal class DefaultEligibilityChecker @Inject constructor() : EligibilityChecker {

    override fun isEligible(profile: ProfileDto): Boolean {
        return profile.onwardBilling == false && (profile.consumerType == "FULL" || profile.consumerType == "BANK_CARD")
    }
}
