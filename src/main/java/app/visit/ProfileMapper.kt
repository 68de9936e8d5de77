/*
 * Turns a ProfileDto into a Profile. map derives the activation status, marketing preferences and
 * data consent through private helpers, and gets real-time entitlement eligibility from the
 * injected EligibilityChecker. It then passes these results, together with the DTO's own fields,
 * positionally into the Profile constructor. A missing consent becomes false, and a missing
 * marketing consent becomes a default object.
 */
package app.visit

import app.profile4.Profile
import consumer.dto.ConsumerConsentDto
import consumer.dto.ProfileDto
import javax.inject.Inject

internal class ProfileMapper @Inject constructor(private val entitlementEligibilityMapper: EligibilityChecker) {

    companion object {
    }

    /**
     * The first DataConsent argument comes from processingForFulfilment and the third from
     * profilingAndTracking, each run through isSet; the second is the mapped marketing consent.
     */
    private fun mapCardInfo(profile: ProfileDto): Profile.DataConsent {
        val consent = profile.consumerCommunication.consumerConsent
        val isProfilingAndTracking = isSet(consent.processingForFulfilment)
        val marketingConsent = mapCardDetails(consent.marketingConsent)
        val useInfoConsent = isSet(consent.profilingAndTracking)
        return Profile.DataConsent(isProfilingAndTracking, marketingConsent, useInfoConsent)
    }

    /**
     * Copies profilingAndTracking and marketingConsent from the DTO's marketing preferences
     * without change.
     */
    private fun mapLimits(profile: ProfileDto): Profile.MarketingPreferences {
        val preferences = profile.marketingPreferences
        return Profile.MarketingPreferences(
            preferences.profilingAndTracking,
            preferences.marketingConsent
        )
    }

    private fun mapCardDetails(marketing: ConsumerConsentDto.MarketingConsentDto?): Profile.MarketingConsent {
        // A missing marketing consent falls back to Profile.MarketingConsent.createDefault()
        // rather than null.
        return if (marketing != null) {
            Profile.MarketingConsent(
                marketing.isSms,
                marketing.isEmail,
                marketing.isPhone,
                marketing.isPost

            )
        } else Profile.MarketingConsent.createDefault()
    }

    /**
     * Matching is exact and case-sensitive, so "Active", null or any other unlisted string gives
     * NOT_APPLICABLE.
     */
    private fun mapStatus(status: String?): Profile.AdmcActivationStatus {
        //Activated,NotApplicable,CanActivate, Expired
        return when (status) {
            "active" -> Profile.AdmcActivationStatus.ACTIVATED
            "expired" -> Profile.AdmcActivationStatus.EXPIRED
            "canActivate" -> Profile.AdmcActivationStatus.CAN_ACTIVATE
            "not applicable" -> Profile.AdmcActivationStatus.NOT_APPLICABLE
            else -> Profile.AdmcActivationStatus.NOT_APPLICABLE
        }
    }

    fun map(profileDto: ProfileDto): Profile {

        val status = mapStatus(profileDto.dmcActivationStatus)
        val limits = mapLimits(profileDto)
        val userDataConsent = mapCardInfo(profileDto)
        // The eligibility rule belongs to whichever EligibilityChecker is injected; with
        // DefaultEligibilityChecker it requires onwardBilling to equal false and a FULL or
        // BANK_CARD consumer type.
        val isEligibleToSeeRealTimeEntitlements = entitlementEligibilityMapper.isEligible(profileDto)
        // All arguments are positional, so their order must match the Profile constructor exactly,
        // including the literal null that follows userDataConsent; several neighbouring arguments
        // share a type, so a swap would still compile.
        return Profile(
            profileDto.isDmcAvailable,
            status,
            profileDto.sourceCode,
            profileDto.title,
            profileDto.forename,
            profileDto.surname,
            profileDto.countryOfResidence,
            profileDto.username,
            profileDto.consumerSecurity.email,
            profileDto.loungeCardNumber,
            profileDto.loungeCardExpiry,
            profileDto.hasUnverifiedCard(),
            profileDto.isAnyCardExpired,
            profileDto.membershipNumber,
            profileDto.phoneNumber.number,
            profileDto.membershipCreation,
            profileDto.membershipExpiry,
            profileDto.currentDmcBarcode,
            profileDto.isOnwardBillingDisabled,
            profileDto.isFullOrBankCard,
            isEligibleToSeeRealTimeEntitlements,
            profileDto.isFull,
            profileDto.isRetail,
            profileDto.isFullProfile,
            profileDto.excludedLoungeCodeList,
            profileDto.offerSetId, limits, userDataConsent,
            null,
            profileDto.loungeCardHolderName,
            profileDto.deliveryCompanyName,
            profileDto.deliveryAddressLine1,
            profileDto.deliveryAddressLine2,
            profileDto.deliveryAddressLine3,
            profileDto.deliveryCity,
            profileDto.deliveryPostCode,
            profileDto.deliveryStateOrProvince,
            profileDto.deliveryIsoCountryCode,
            profileDto.isBankCardSkeleton,
            profileDto.isDepersonalised,
            profileDto.consumerType, profileDto.contactSubscriberKey
        )
    }

    /**
     * True only when the consent is present and its isStatus is set; a null consent gives false.
     */
    private fun isSet(consent: ConsumerConsentDto.FulfilmentConsentDto?) = consent != null && consent.isStatus
}
