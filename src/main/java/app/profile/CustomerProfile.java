package app.profile;

import java.util.List;

import s7.c_2;

/**
 * Has no constructor arguments or setters, and none of the shown methods assigns a field. Getters
 * therefore return defaults unless the fields are filled from outside these methods. Unset
 * booleans read false, and unset objects read null.
 */
@Deprecated
public class CustomerProfile {

    /**
     * The annotation keys are kept exactly as written and may differ from the field names, as with
     * "IsRetail", "isDMCAvailable" and "ExcludedLoungeCodeList". Changing a field name does not
     * change its key.
     */
    @c_2("isProfilingAndTrackingAllowed")
    private boolean isProfilingAndTrackingAllowed;
    @c_2("profilingAndTrackingConsentGiven")
    private boolean profilingAndTrackingConsentGiven;

    @c_2("marketingConsentGiven")
    private boolean marketingConsentGiven;
    @c_2("marketingConsentSmsGiven")
    private boolean marketingConsentSmsGiven;
    @c_2("marketingConsentEmailGiven")
    private boolean marketingConsentEmailGiven;
    @c_2("marketingConsentPhoneGiven")
    private boolean marketingConsentPhoneGiven;
    @c_2("marketingConsentPostGiven")
    private boolean marketingConsentPostGiven;

    @c_2("isDMCAvailable")
    private boolean isDmcAvailable;

    @c_2("title")
    private String title;

    @c_2("forename")
    private String forename;

    /**
     * The key is spelled "surename" while the field is surname. Keep the key's spelling if the
     * same data must still match.
     */
    @c_2("surename")
    private String surname;

    @c_2("username")
    private String username;

    @c_2("email")
    private String email;

    @c_2("IsRetail")
    private boolean isRetail;

    /**
     * This is a Boolean, not a boolean, so getAuthenticated can return null as well as true or
     * false.
     */
    @c_2("IsAuthenticated")
    private Boolean isAuthenticated;

    @c_2("token")
    private String token;

    @c_2("phone")
    private String phone;

    @c_2("membershipNumber")
    private String membershipNumber;

    @c_2("cardExpiry")
    private String cardExpiry;

    @c_2("cardNumber")
    private String cardNumber;

    @c_2("membershipCreationDate")
    private String membershipCreationDate;

    @c_2("membershipExpiryDate")
    private String membershipExpiryDate;

    @c_2("sourceCode")
    private String sourceCode;

    @c_2("countryOfResidence")
    private String countryOfResidence;

    @c_2("isEligibleToSeeVisitTotalCost")
    private boolean isEligibleToSeeVisitTotalCost;

    @c_2("isEligibleToSeeVisitHistory")
    private boolean isEligibleToSeeVisitHistory;

    @c_2("isEligibleToSeeRealTimeEntitlements")
    private boolean isEligibleToSeeRealTimeEntitlements;

    @c_2("isEligibleToSeeWelcomeEvveRel")
    private boolean isEligibleToSeeWelcomeEvveRel;

    @c_2("dmcBarcode")
    private String dmcBarcode;

    /**
     * getExcludedLoungeCodes returns this list object itself, so changes made by a caller are seen
     * here.
     */
    @c_2("ExcludedLoungeCodeList")
    private List<String> excludedLoungeCodes;

    @c_2("tokenExpiry")
    private String tokenExpiry;

    /**
     * This is an Integer, so getOfferSetId can return null.
     */
    @c_2("offerSetId")
    private Integer offerSetId;

    @c_2("consentGiven")
    private boolean consentGiven;

    public boolean isMarketingConsentPostGiven() {
        return marketingConsentPostGiven;
    }

    public boolean isMarketingConsentSmsGiven() {
        return marketingConsentSmsGiven;
    }

    /**
     * This getter reads isProfilingAndTrackingAllowed, while the consent flag has its own getter
     * below.
     */
    public boolean isProfilingAllowed() {
        return isProfilingAndTrackingAllowed;
    }

    public boolean isProfilingAndTrackingConsentGiven() {
        return profilingAndTrackingConsentGiven;
    }

    public boolean isRetail() {
        return isRetail;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public String getDmcBarcode() {
        return dmcBarcode;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getExcludedLoungeCodes() {
        return excludedLoungeCodes;
    }

    public String getForename() {
        return forename;
    }

    public Boolean getAuthenticated() {
        return isAuthenticated;
    }

    public String getMembershipCreationDate() {
        return membershipCreationDate;
    }

    public String getMembershipExpiryDate() {
        return membershipExpiryDate;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public Integer getOfferSetId() {
        return offerSetId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getSurname() {
        return surname;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public boolean isDmcAvailable() {
        return isDmcAvailable;
    }

    public boolean isEligibleToSeeRealTimeEntitlements() {
        return isEligibleToSeeRealTimeEntitlements;
    }

    public boolean isEligibleToSeeVisitHistory() {
        return isEligibleToSeeVisitHistory;
    }

    public boolean isEligibleToSeeVisitTotalCost() {
        return isEligibleToSeeVisitTotalCost;
    }

    public boolean isEligibleToSeeWelcomeEvveRel() {
        return isEligibleToSeeWelcomeEvveRel;
    }

    public boolean isMarketingConsentEmailGiven() {
        return marketingConsentEmailGiven;
    }

    public boolean isMarketingConsentGiven() {
        return marketingConsentGiven;
    }

    public boolean isMarketingConsentPhoneGiven() {
        return marketingConsentPhoneGiven;
    }
}
