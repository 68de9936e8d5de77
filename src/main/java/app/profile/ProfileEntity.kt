/*
 * Holds a member profile in the JSON shape that Gson reads and writes, with each property tied to
 * a wire key by @SerializedName, and converts it to and from the app's Profile model.
 * ProfileMapper.toProfile turns a decoded entity into a Profile: it parses the activation status
 * text into an enum and groups the flat consent flags into nested consent objects. toProfileEntity
 * does the reverse, flattening a Profile and replacing null text with empty strings. The mapper
 * holds nothing between calls, so the two methods can run in any order. A round trip is not exact,
 * because unknown status text and a null isAuthenticated both get fallback values on the way in.
 */
package app.profile

import com.google.gson.annotations.SerializedName
import dagger.Reusable
import app.profile4.Profile
import javax.inject.Inject

/**
 * Several wire keys differ from the property names, such as "surename" for surname, the
 * capitalised "AdmcActivationStatus", "IsRetail", "IsAuthenticated" and "ExcludedLoungeCodeList",
 * and "consentGiven" for isConsentGiven. Renaming a property leaves the JSON unchanged, but
 * editing an annotation string changes which key is read and written. Gson may create this object
 * without running the constructor, so a missing key can leave even a non-null String or List
 * property holding null.
 */
data class ProfileEntity constructor(
    @SerializedName("isDMCAvailable") val isDMCAvailable: Boolean,
    @SerializedName("AdmcActivationStatus") val admcActivationStatus: String,
    @SerializedName("sourceCode") val sourceCode: String,
    @SerializedName("title") val title: String,
    @SerializedName("forename") val forename: String,
    @SerializedName("surename") val surname: String,
    @SerializedName("countryOfResidence") val countryOfResidence: String,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardExpiry") val cardExpiry: String,
    @SerializedName("isCardUnverified") val isCardUnverified: Boolean,
    @SerializedName("isCardExpired") val isCardExpired: Boolean,
    @SerializedName("membershipNumber") val membershipNumber: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("membershipCreationDate") val membershipCreationDate: String,
    @SerializedName("membershipExpiryDate") val membershipExpiryDate: String,
    @SerializedName("dmcBarcode") val dmcBarcode: String,
    @SerializedName("isEligibleToSeeVisitTotalCost") val isEligibleToSeeVisitTotalCost: Boolean,
    @SerializedName("isEligibleToSeeVisitHistory") val isEligibleToSeeVisitHistory: Boolean,
    @SerializedName("isEligibleToSeeRealTimeEntitlements") val isEligibleToSeeRealTimeEntitlements: Boolean,
    @SerializedName("isEligibleToSeeWelcomeEvveRel") val isEligibleToSeeWelcomeEvveRel: Boolean,
    @SerializedName("offerSetId") val offerSetId: Int?,
    @SerializedName("consentGiven") val isConsentGiven: Boolean,
    @SerializedName("marketingConsentSmsGiven") val isMarketingConsentSmsGiven: Boolean,
    @SerializedName("marketingConsentEmailGiven") val isMarketingConsentEmailGiven: Boolean,
    @SerializedName("marketingConsentPhoneGiven") val isMarketingConsentPhoneGiven: Boolean,
    @SerializedName("marketingConsentPostGiven") val isMarketingConsentPostGiven: Boolean,
    @SerializedName("isProfilingAndTrackingAllowed") val isProfilingAndTrackingAllowed: Boolean,
    @SerializedName("profilingAndTrackingConsentGiven") val isProfilingAndTrackingConsentGiven: Boolean,
    @SerializedName("marketingConsentGiven") val isMarketingConsentGiven: Boolean,
    @SerializedName("IsRetail") val isRetail: Boolean,
    @SerializedName("IsAuthenticated") val isAuthenticated: Boolean?,
    @SerializedName("ExcludedLoungeCodeList") val excludedLounges: List<String>,
    @SerializedName("isEmailVerified") val isEmailVerified: Boolean?,
    @SerializedName("cardHolderName") val cardHolderName: String?,
    @SerializedName("stateOrProvince") val stateOrProvince: String?,
    @SerializedName("contactSubscriberKey") val contactSubscriberKey: String?,
    @SerializedName("consumerType") val consumerType: String?
) {

    // Dagger builds it through the empty @Inject constructor, and @Reusable lets a single instance
    // be shared instead of creating one per injection.
    @Reusable // Mapper has no mutable state and no dependencies
    internal class ProfileMapper @Inject constructor() {
        /**
         * Copies most fields one to one, with three exceptions: a null isAuthenticated becomes
         * false, excludedLounges is copied into a new mutable list so edits on the Profile side do
         * not reach this entity, and nine flat consent flags are regrouped. marketingPreferences
         * takes profilingAndTrackingConsentGiven and marketingConsentGiven. userDataConsent takes
         * consentGiven, then the sms, email, phone and post flags, then
         * profilingAndTrackingAllowed. These are passed by position, so swapping two arguments of
         * the same Boolean type would still compile but would mislabel consent.
         */
        fun toProfile(profileEntity: ProfileEntity): Profile = Profile(
            isDMCAvailable = profileEntity.isDMCAvailable,
            admcActivationStatus = try {
                // valueOf only succeeds when the text exactly matches a constant name, including
                // case, so text that differs only in letter case still fails.
                Profile.AdmcActivationStatus.valueOf(profileEntity.admcActivationStatus)
            } catch (e: kotlin.IllegalArgumentException) {
                // Any status text with no matching constant, including an empty string, is mapped
                // here instead of throwing, so one unexpected server value cannot stop a profile
                // from loading. Only IllegalArgumentException is caught.
                Profile.AdmcActivationStatus.NOT_APPLICABLE
            },
            sourceCode = profileEntity.sourceCode,
            title = profileEntity.title,
            forename = profileEntity.forename,
            surname = profileEntity.surname,
            countryOfResidence = profileEntity.countryOfResidence,
            username = profileEntity.username,
            email = profileEntity.email,
            cardNumber = profileEntity.cardNumber,
            cardExpiry = profileEntity.cardExpiry,
            isCardUnverified = profileEntity.isCardUnverified,
            isCardExpired = profileEntity.isCardExpired,
            membershipNumber = profileEntity.membershipNumber,
            phone = profileEntity.phone,
            membershipCreationDate = profileEntity.membershipCreationDate,
            membershipExpiryDate = profileEntity.membershipExpiryDate,
            dmcBarcode = profileEntity.dmcBarcode,
            isEligibleToSeeVisitTotalCost = profileEntity.isEligibleToSeeVisitTotalCost,
            isEligibleToSeeVisitHistory = profileEntity.isEligibleToSeeVisitHistory,
            isEligibleToSeeRealTimeEntitlements = profileEntity.isEligibleToSeeRealTimeEntitlements,
            isEligibleToSeeWelcomeEvveRel = profileEntity.isEligibleToSeeWelcomeEvveRel,
            isRetail = profileEntity.isRetail,
            isAuthenticated = profileEntity.isAuthenticated ?: false,
            excludedLounges = profileEntity.excludedLounges.toMutableList(),
            offerSetId = profileEntity.offerSetId,
            marketingPreferences = Profile.MarketingPreferences(
                profileEntity.isProfilingAndTrackingConsentGiven,
                profileEntity.isMarketingConsentGiven
            ),
            isEmailVerified = profileEntity.isEmailVerified,
            userDataConsent = Profile.DataConsent(
                profileEntity.isConsentGiven,
                Profile.MarketingConsent(
                    profileEntity.isMarketingConsentSmsGiven,
                    profileEntity.isMarketingConsentEmailGiven,
                    profileEntity.isMarketingConsentPhoneGiven,
                    profileEntity.isMarketingConsentPostGiven
                ),
                profileEntity.isProfilingAndTrackingAllowed
            ),
            cardHolderName = profileEntity.cardHolderName,
            stateOrProvince = profileEntity.stateOrProvince,
            contactSubscriberKey = profileEntity.contactSubscriberKey,
            consumerType = profileEntity.consumerType
        )

        /**
         * Flattens the nested consent objects back into their separate keys and writes the status
         * through toString(), which gives the constant name for an enum that does not override it,
         * so toProfile can parse the value back. Null text fields become "", so a null phone is
         * stored as "" and comes back from toProfile as "", not null. A null excludedLounges
         * becomes an empty list. isAuthenticated, offerSetId, isEmailVerified and the last four
         * nullable strings keep null as it is.
         */
        fun toProfileEntity(profile: Profile): ProfileEntity = ProfileEntity(
            isDMCAvailable = profile.isDMCAvailable,
            admcActivationStatus = profile.admcActivationStatus.toString(),
            sourceCode = profile.sourceCode ?: "",
            title = profile.title ?: "",
            forename = profile.forename ?: "",
            surname = profile.surname ?: "",
            countryOfResidence = profile.countryOfResidence ?: "",
            username = profile.username ?: "",
            email = profile.email ?: "",
            cardNumber = profile.cardNumber ?: "",
            cardExpiry = profile.cardExpiry ?: "",
            isCardUnverified = profile.isCardUnverified,
            isCardExpired = profile.isCardExpired,
            membershipNumber = profile.membershipNumber ?: "",
            phone = profile.phone ?: "",
            membershipCreationDate = profile.membershipCreationDate ?: "",
            membershipExpiryDate = profile.membershipExpiryDate ?: "",
            dmcBarcode = profile.dmcBarcode ?: "",
            isEligibleToSeeVisitTotalCost = profile.isEligibleToSeeVisitTotalCost,
            isEligibleToSeeVisitHistory = profile.isEligibleToSeeVisitHistory,
            isEligibleToSeeRealTimeEntitlements = profile.isEligibleToSeeRealTimeEntitlements,
            isEligibleToSeeWelcomeEvveRel = profile.isEligibleToSeeWelcomeEvveRel,
            isRetail = profile.isRetail,
            isAuthenticated = profile.isAuthenticated,
            excludedLounges = profile.excludedLounges ?: emptyList(),
            offerSetId = profile.offerSetId,
            isConsentGiven = profile.userDataConsent.consentGiven,
            isMarketingConsentSmsGiven = profile.userDataConsent.marketingConsent.sms,
            isMarketingConsentEmailGiven = profile.userDataConsent.marketingConsent.email,
            isMarketingConsentPhoneGiven = profile.userDataConsent.marketingConsent.phone,
            isMarketingConsentPostGiven = profile.userDataConsent.marketingConsent.post,
            isProfilingAndTrackingAllowed = profile.userDataConsent.isProfilingAndTrackingAllowed,
            isProfilingAndTrackingConsentGiven = profile.marketingPreferences.profilingAndTracking,
            isMarketingConsentGiven = profile.marketingPreferences.marketingConsent,
            isEmailVerified = profile.isEmailVerified,
            cardHolderName = profile.cardHolderName,
            stateOrProvince = profile.stateOrProvince,
            contactSubscriberKey = profile.contactSubscriberKey,
            consumerType = profile.consumerType
        )
    }
}
