/*
 * Profile holds one member's account, card, membership, address and consent data as read-only
 * constructor properties, and adds a few derived checks on top. Equality, hashing and toString are
 * written out by hand over every constructor property, so two profiles built from the same values
 * compare equal. The nested MarketingPreferences, MarketingConsent and DataConsent types follow
 * the same pattern, and Profile compares them through their own equals. The date checks pass the
 * stored strings to DateUtils; every other derived value reads only constructor properties.
 */
package app.profile4

import app.version.DateUtils

/**
 * Every parameter has a default, so Profile() builds a profile with null strings, false flags,
 * NOT_APPLICABLE status and empty consent objects. The nullable Booleans isEmailVerified and
 * isSkeletonBankCard can hold null as a third state, separate from false. This is not a data
 * class, so any new property must also be added to equals, hashCode and toString by hand.
 */
class Profile(
        val isDMCAvailable: Boolean = false,
        val admcActivationStatus: AdmcActivationStatus=AdmcActivationStatus.NOT_APPLICABLE,
        val sourceCode: String?=null,
        val title: String?=null,
        val forename: String?=null,
        val surname: String?=null,
        val countryOfResidence: String?=null,
        val username: String?=null,
        val email: String?=null,
        val cardNumber: String?=null,
        val cardExpiry: String?=null,
        val isCardUnverified: Boolean = false,
        val isCardExpired: Boolean = false,
        val membershipNumber: String?=null,
        val phone: String?=null,
        val membershipCreationDate: String?=null,
        val membershipExpiryDate: String?=null,
        val dmcBarcode: String?=null,
        val isEligibleToSeeVisitTotalCost: Boolean = false,
        val isEligibleToSeeVisitHistory: Boolean = false,
        val isEligibleToSeeRealTimeEntitlements: Boolean = false,
        val isEligibleToSeeWelcomeEvveRel: Boolean = false,
        val isRetail: Boolean = false,
        val isAuthenticated: Boolean = false,
        val excludedLounges: MutableList<String>?=null,
        val offerSetId: Int?=null,
        val marketingPreferences: MarketingPreferences = MarketingPreferences(),
        val userDataConsent: DataConsent = DataConsent(),
        val isEmailVerified: Boolean?=null,
        val cardHolderName: String?=null,
        val companyName: String?=null,
        val address1: String?=null,
        val address2: String?=null,
        val address3: String?=null,
        val city: String?=null,
        val postcode: String?=null,
        val stateOrProvince: String?=null,
        val isoCountryCode: String?=null,
        val isSkeletonBankCard: Boolean?=null,
        val isDepersonalised: Boolean=false,
        val consumerType: String?=null,
        val contactSubscriberKey: String?=null
) {

    // Evaluated once, during construction, from admcActivationStatus. The when has no else branch,
    // so adding a constant to AdmcActivationStatus will not compile until it is placed in one of
    // the two branches. Only NOT_APPLICABLE gives false, so EXPIRED counts as available here.
    private val admcAvailable = when (admcActivationStatus) {
        AdmcActivationStatus.EXPIRED, AdmcActivationStatus.ACTIVATED, AdmcActivationStatus.CAN_ACTIVATE -> true
        AdmcActivationStatus.NOT_APPLICABLE -> false
    }

    // Returns the value stored at construction. It is independent of the isDMCAvailable
    // constructor flag, and nothing here keeps the two in agreement.
    val isAdmcAvailable: Boolean get() = admcAvailable

    // String templates print a null part as the text "null", and empty parts still keep their
    // spaces. For example, title=null, forename="Ann", surname="Lee" gives "null Ann Lee".
    val fullName get() = "$title $forename $surname"

    // The check ignores case, so "associate" and "Associate" both match ASSOCIATE.value. A null or
    // empty consumerType gives false before any comparison is made.
    val isAssociate: Boolean get() = !consumerType.isNullOrEmpty() && consumerType.equals(ConsumerType.ASSOCIATE.value, true)

    // Short-circuit order matters here: a null or empty date returns true before DateUtils is
    // called. It also lets the smart cast pass membershipExpiryDate to isInFuture as a non-null
    // String. Any date that DateUtils does not report as in the future counts as invalid.
    fun hasInvalidExpiryDate(): Boolean {
        return membershipExpiryDate.isNullOrEmpty() || !DateUtils.isInFuture(membershipExpiryDate)
    }

    // The member's entitlements are counted as they are used, so entitled lounges are split into
    // those included and those paid as used.
    fun isPP3DeferredUser(): Boolean = isEligibleToSeeRealTimeEntitlements

    // This is only a null test, so an offerSetId of 0 or a negative number still counts as
    // present.
    fun hasOfferSetId(): Boolean {
        return offerSetId != null
    }

    // Unlike hasInvalidExpiryDate, this has no null or empty guard. membershipCreationDate goes to
    // DateUtils.isParsable exactly as stored, and the result comes entirely from that call.
    fun isMembershipCreationDateValid(): Boolean {
        return DateUtils.isParsable(membershipCreationDate)
    }

    // Reads only userDataConsent.consentGiven; the marketing channel flags and the profiling flag
    // have no effect. With the default DataConsent() this returns true.
    val isConsentNotGiven: Boolean get() = !userDataConsent.consentGiven

    // Compares each constructor property in declaration order and returns false at the first
    // difference. The private admcAvailable is not compared, because it follows from
    // admcActivationStatus.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (isDMCAvailable != other.isDMCAvailable) return false
        if (admcActivationStatus != other.admcActivationStatus) return false
        if (sourceCode != other.sourceCode) return false
        if (title != other.title) return false
        if (forename != other.forename) return false
        if (surname != other.surname) return false
        if (countryOfResidence != other.countryOfResidence) return false
        if (username != other.username) return false
        if (email != other.email) return false
        if (cardNumber != other.cardNumber) return false
        if (cardExpiry != other.cardExpiry) return false
        if (isCardUnverified != other.isCardUnverified) return false
        if (isCardExpired != other.isCardExpired) return false
        if (membershipNumber != other.membershipNumber) return false
        if (phone != other.phone) return false
        if (membershipCreationDate != other.membershipCreationDate) return false
        if (membershipExpiryDate != other.membershipExpiryDate) return false
        if (dmcBarcode != other.dmcBarcode) return false
        if (isEligibleToSeeVisitTotalCost != other.isEligibleToSeeVisitTotalCost) return false
        if (isEligibleToSeeVisitHistory != other.isEligibleToSeeVisitHistory) return false
        if (isEligibleToSeeRealTimeEntitlements != other.isEligibleToSeeRealTimeEntitlements) return false
        if (isEligibleToSeeWelcomeEvveRel != other.isEligibleToSeeWelcomeEvveRel) return false
        if (isRetail != other.isRetail) return false
        if (isAuthenticated != other.isAuthenticated) return false
        // List equality compares elements in order, so the same lounges in a different order are
        // unequal. A null list and an empty list are also unequal.
        if (excludedLounges != other.excludedLounges) return false
        if (offerSetId != other.offerSetId) return false
        // Uses MarketingPreferences.equals, which compares the values of its two flags rather than
        // the instances.
        if (marketingPreferences != other.marketingPreferences) return false
        if (userDataConsent != other.userDataConsent) return false
        if (isEmailVerified != other.isEmailVerified) return false
        if (cardHolderName != other.cardHolderName) return false
        if (companyName != other.companyName) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false
        if (city != other.city) return false
        if (postcode != other.postcode) return false
        if (stateOrProvince != other.stateOrProvince) return false
        if (isoCountryCode != other.isoCountryCode) return false
        if (isSkeletonBankCard != other.isSkeletonBankCard) return false
        if (isDepersonalised != other.isDepersonalised) return false
        if (consumerType != other.consumerType) return false
        if (contactSubscriberKey != other.contactSubscriberKey) return false

        return true
    }

    // Folds every property compared in equals into one Int using the multiplier 31, in the same
    // order, which keeps equal profiles on equal hashes. Non-null Booleans add 1 or 0, and null
    // values add 0. Int overflow wraps silently, which does not matter for a hash.
    override fun hashCode(): Int {
        var result = if (isDMCAvailable) 1 else 0
        // An enum's hashCode is the identity hash of its instance. The resulting Profile hash can
        // therefore differ between processes, even though it stays consistent within one run.
        result = 31 * result + admcActivationStatus.hashCode()
        result = 31 * result + (sourceCode?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (forename?.hashCode() ?: 0)
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (countryOfResidence?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (cardExpiry?.hashCode() ?: 0)
        result = 31 * result + (if (isCardUnverified) 1 else 0)
        result = 31 * result + (if (isCardExpired) 1 else 0)
        result = 31 * result + (membershipNumber?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (membershipCreationDate?.hashCode() ?: 0)
        result = 31 * result + (membershipExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (dmcBarcode?.hashCode() ?: 0)
        result = 31 * result + (if (isEligibleToSeeVisitTotalCost) 1 else 0)
        result = 31 * result + (if (isEligibleToSeeVisitHistory) 1 else 0)
        result = 31 * result + (if (isEligibleToSeeRealTimeEntitlements) 1 else 0)
        result = 31 * result + (if (isEligibleToSeeWelcomeEvveRel) 1 else 0)
        result = 31 * result + (if (isRetail) 1 else 0)
        result = 31 * result + (if (isAuthenticated) 1 else 0)
        // A list's hash is built from its elements in order, which matches the list equality used
        // in equals.
        result = 31 * result + (excludedLounges?.hashCode() ?: 0)
        result = 31 * result + (offerSetId?.hashCode() ?: 0)
        result = 31 * result + marketingPreferences.hashCode()
        result = 31 * result + userDataConsent.hashCode()
        result = 31 * result + (isEmailVerified?.hashCode() ?: 0)
        result = 31 * result + (cardHolderName?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (address3?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (stateOrProvince?.hashCode() ?: 0)
        result = 31 * result + (isoCountryCode?.hashCode() ?: 0)
        // A nullable Boolean hashes through Boolean.hashCode, giving 1231 for true, 1237 for false
        // and 0 for null. The three states therefore stay distinct, unlike the 1/0 used for the
        // non-null flags.
        result = 31 * result + (isSkeletonBankCard?.hashCode() ?: 0)
        result = 31 * result + (if (isDepersonalised) 1 else 0)
        result = 31 * result + (consumerType?.hashCode() ?: 0)
        result = 31 * result + (contactSubscriberKey?.hashCode() ?: 0)
        return result
    }


    // Only NOT_APPLICABLE makes isAdmcAvailable false; the other three constants all make it true.
    enum class AdmcActivationStatus {
        CAN_ACTIVATE, EXPIRED, ACTIVATED, NOT_APPLICABLE
    }

    // value is the text that isAssociate compares, ignoring case, against the consumerType string.
    enum class ConsumerType(val value: String) {
        ASSOCIATE("ASSOCIATE")
    }

    // A value type for two preference flags, compared and hashed by value. Profile stores it apart
    // from userDataConsent, and nothing in this file keeps profilingAndTracking in step with
    // DataConsent.isProfilingAndTrackingAllowed.
    class MarketingPreferences(
            val profilingAndTracking: Boolean=false,
            val marketingConsent: Boolean=false
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketingPreferences) return false

            if (profilingAndTracking != other.profilingAndTracking) return false
            if (marketingConsent != other.marketingConsent) return false

            return true
        }

        /**
         * The two flags are kept apart by position. For example, (true, false) gives 31*1+0 = 31,
         * while (false, true) gives 31*0+1 = 1.
         */
        override fun hashCode(): Int {
            var result = if (profilingAndTracking) 1 else 0
            result = 31 * result + (if (marketingConsent) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "MarketingPreferences(profilingAndTracking=$profilingAndTracking, marketingConsent=$marketingConsent)"
        }

        /**
         * An empty companion, which still gives MarketingPreferences.Companion as a receiver for
         * extension functions.
         */
        companion object
    }

    // Four per-channel consent flags, all false by default. DataConsent holds one of these.
    class MarketingConsent (
            val sms : Boolean=false,
            val email : Boolean=false,
            val phone : Boolean=false,
            val post : Boolean=false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketingConsent) return false

            if (sms != other.sms) return false
            if (email != other.email) return false
            if (phone != other.phone) return false
            if (post != other.post) return false

            return true
        }

        /**
         * Worked example: sms=true, email=false, phone=true, post=false gives 1, then 31, then
         * 962, then 29822.
         */
        override fun hashCode(): Int {
            var result = if (sms) 1 else 0
            result = 31 * result + (if (email) 1 else 0)
            result = 31 * result + (if (phone) 1 else 0)
            result = 31 * result + (if (post) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "MarketingConsent(sms=$sms, email=$email, phone=$phone, post=$post)"
        }

        companion object {
            /**
             * Gives the same values as MarketingConsent(), the all-false default. Each call
             * returns a new instance that is equal by value to the others.
             */
            fun createDefault(): MarketingConsent = MarketingConsent(false,false,false,false)
        }
    }

    // consentGiven is the only field Profile reads directly, through isConsentNotGiven. The other
    // two fields take part only in equality, hashing and toString.
    class DataConsent(
            val consentGiven: Boolean = false,
            val marketingConsent: MarketingConsent = MarketingConsent(),
            val isProfilingAndTrackingAllowed: Boolean = false
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataConsent) return false

            if (consentGiven != other.consentGiven) return false
            if (marketingConsent != other.marketingConsent) return false
            if (isProfilingAndTrackingAllowed != other.isProfilingAndTrackingAllowed) return false

            return true
        }

        /**
         * Uses MarketingConsent.hashCode for the nested value, so two DataConsent objects with
         * equal channel flags also hash equally.
         */
        override fun hashCode(): Int {
            var result = if (consentGiven) 1 else 0
            result = 31 * result + marketingConsent.hashCode()
            result = 31 * result + (if (isProfilingAndTrackingAllowed) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "DataConsent(consentGiven=$consentGiven, marketingConsent=$marketingConsent," +
                    " isProfilingAndTrackingAllowed=$isProfilingAndTrackingAllowed)"
        }

        companion object
    }

    // Prints every constructor property in declaration order; nested objects print through their
    // own toString and null values print as "null". The private admcAvailable and the derived
    // getters are not printed.
    override fun toString(): String {
        return "Profile(isDMCAvailable=$isDMCAvailable," +
                " admcActivationStatus=$admcActivationStatus," +
                " sourceCode=$sourceCode," +
                " title=$title," +
                " forename=$forename," +
                " surname=$surname," +
                " countryOfResidence=$countryOfResidence," +
                " username=$username," +
                " email=$email," +
                " cardNumber=$cardNumber," +
                " cardExpiry=$cardExpiry," +
                " isCardUnverified=$isCardUnverified," +
                " isCardExpired=$isCardExpired," +
                " membershipNumber=$membershipNumber," +
                " phone=$phone," +
                " membershipCreationDate=$membershipCreationDate," +
                " membershipExpiryDate=$membershipExpiryDate," +
                " dmcBarcode=$dmcBarcode," +
                " isEligibleToSeeVisitTotalCost=$isEligibleToSeeVisitTotalCost," +
                " isEligibleToSeeVisitHistory=$isEligibleToSeeVisitHistory," +
                " isEligibleToSeeRealTimeEntitlements=$isEligibleToSeeRealTimeEntitlements," +
                " isEligibleToSeeWelcomeEvveRel=$isEligibleToSeeWelcomeEvveRel," +
                " isRetail=$isRetail," +
                " isAuthenticated=$isAuthenticated," +
                " excludedLounges=$excludedLounges," +
                " offerSetId=$offerSetId," +
                " marketingPreferences=$marketingPreferences," +
                " userDataConsent=$userDataConsent," +
                " isEmailVerified=$isEmailVerified," +
                " cardHolderName=$cardHolderName," +
                " companyName=$companyName," +
                " address1=$address1," +
                " address2=$address2," +
                " address3=$address3," +
                " city=$city," +
                " postcode=$postcode," +
                " stateOrProvince=$stateOrProvince," +
                " isoCountryCode=$isoCountryCode," +
                " isSkeletonBankCard=$isSkeletonBankCard," +
                " isDepersonalised=$isDepersonalised," +
                " consumerType=$consumerType," +
                " contactSubscriberKey=$contactSubscriberKey)"
    }
}
