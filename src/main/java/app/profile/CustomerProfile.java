/*
 * Deprecated Gson model of a customer profile. @SerializedName maps each JSON key to a private
 * field, and the class has only getters, so Gson fills the fields by reflection. Primitive boolean
 * fields stay false when their key is absent, while the Boolean, Integer, String and List fields
 * stay null.
 */
package app.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CustomerProfile {

    /**
     * The getter for this field is isProfilingAllowed, not a name built from the field, so
     * searching by field name will miss its callers.
     */
    @SerializedName("isProfilingAndTrackingAllowed")
    private boolean isProfilingAndTrackingAllowed;
    @SerializedName("profilingAndTrackingConsentGiven")
    private boolean profilingAndTrackingConsentGiven;

    @SerializedName("marketingConsentGiven")
    private boolean marketingConsentGiven;
    @SerializedName("marketingConsentSmsGiven")
    private boolean marketingConsentSmsGiven;
    @SerializedName("marketingConsentEmailGiven")
    private boolean marketingConsentEmailGiven;
    @SerializedName("marketingConsentPhoneGiven")
    private boolean marketingConsentPhoneGiven;
    @SerializedName("marketingConsentPostGiven")
    private boolean marketingConsentPostGiven;

    /**
     * The JSON key is written "isDMCAvailable" while the field uses "Dmc"; Gson matches keys
     * case-sensitively, so the annotation string must keep the server's exact spelling.
     */
    @SerializedName("isDMCAvailable")
    private boolean isDmcAvailable;

    @SerializedName("title")
    private String title;

    @SerializedName("forename")
    private String forename;

    /**
     * The key is spelled "surename" while the field and getter use surname; changing the
     * annotation string would stop this value from being read.
     */
    @SerializedName("surename")
    private String surname;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    /**
     * This key and "IsAuthenticated" start with a capital letter, unlike the others, and must stay
     * that way for Gson to match them.
     */
    @SerializedName("IsRetail")
    private boolean isRetail;

    /**
     * A Boolean wrapper, so an absent key gives null rather than false; unboxing
     * getAuthenticated() into a boolean would then throw NullPointerException.
     */
    @SerializedName("IsAuthenticated")
    private Boolean isAuthenticated;

    @SerializedName("token")
    private String token;

    @SerializedName("phone")
    private String phone;

    @SerializedName("membershipNumber")
    private String membershipNumber;

    /**
     * Expiry and membership dates are kept as raw strings; this class does no parsing or format
     * checks.
     */
    @SerializedName("cardExpiry")
    private String cardExpiry;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("membershipCreationDate")
    private String membershipCreationDate;

    @SerializedName("membershipExpiryDate")
    private String membershipExpiryDate;

    @SerializedName("sourceCode")
    private String sourceCode;

    @SerializedName("countryOfResidence")
    private String countryOfResidence;

    @SerializedName("isEligibleToSeeVisitTotalCost")
    private boolean isEligibleToSeeVisitTotalCost;

    @SerializedName("isEligibleToSeeVisitHistory")
    private boolean isEligibleToSeeVisitHistory;

    @SerializedName("isEligibleToSeeRealTimeEntitlements")
    private boolean isEligibleToSeeRealTimeEntitlements;

    @SerializedName("isEligibleToSeeWelcomeEvveRel")
    private boolean isEligibleToSeeWelcomeEvveRel;

    @SerializedName("dmcBarcode")
    private String dmcBarcode;

    /**
     * Null when the key is absent. The getter returns this same list object, so a caller that
     * changes it changes the profile's data.
     */
    @SerializedName("ExcludedLoungeCodeList")
    private List<String> excludedLoungeCodes;

    @SerializedName("tokenExpiry")
    private String tokenExpiry;

    /**
     * Integer rather than int, so a missing offer set reads as null instead of 0.
     */
    @SerializedName("offerSetId")
    private Integer offerSetId;

    /**
     * A separate flag from marketingConsentGiven and profilingAndTrackingConsentGiven, each read
     * from its own key.
     */
    @SerializedName("consentGiven")
    private boolean consentGiven;

    public boolean isMarketingConsentPostGiven() {
        return marketingConsentPostGiven;
    }

    public boolean isMarketingConsentSmsGiven() {
        return marketingConsentSmsGiven;
    }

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

    /**
     * May return null when the JSON had no IsAuthenticated key.
     */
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
