package app.visit

import consumer.dto.ProfileDto

/**
 * Decides whether a member may see real-time entitlements.
 */
interface EligibilityChecker {

    fun isEligible(profile: ProfileDto): Boolean
}
