/*
 * Gson-mapped consumer profile made of scalar account and membership fields plus nested DTOs for
 * cards, phones, addresses, communication and consent. Besides plain getters, it derives answers
 * from the raw data. It tests consumerType strings case-insensitively, scans both payment cards
 * for expired or unverified flags, and flattens the delivery address through accessors that return
 * null when the address is absent. equals and hashCode cover the same set of fields, which leaves
 * out isSplitPayment, and toString prints every field.
 */
package consumer.dto;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ProfileDto {
    @SerializedName("Title")
    private String title;

    @SerializedName("Initial")
    private String initial;

    @SerializedName("Forename")
    private String forename;

    @SerializedName("Surname")
    private String surname;

    @SerializedName("CountryOfResidence")
    private String countryOfResidence;

    /**
     * Kept as the raw string received; nothing here parses it.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @SerializedName("InvitationCode")
    private String invitationCode;

    @SerializedName("PrimaryProduct")
    private String primaryProduct;

    @SerializedName("ServiceCentre")
    private String serviceCentre;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("Username")
    private String username;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("CardholderName")
    private String cardholderName;

    @SerializedName("Telephone")
    private String telephone;

    /**
     * May be null, as may either card inside it; each card helper below checks every level before
     * reading.
     */
    @SerializedName("PaymentCards")
    private PaymentCardsDto paymentCards;

    @SerializedName("AlternativePhoneNumber")
    private AlternativePhoneNumberDto alternativePhoneNumber;

    @SerializedName("PhoneNumber")
    private PhoneNumberDto phoneNumber;

    @SerializedName("ProspectSource")
    private ProspectSourceDto prospectSource;

    @SerializedName("ConsumerSecurity")
    private ConsumerSecurityDto consumerSecurity;

    @SerializedName("ConsumerCommunication")
    private ConsumerCommunicationDto consumerCommunication;

    @SerializedName("MarketingPreferences")
    private MarketingPreferencesDto marketingPreferences;

    @SerializedName("BillingAddress")
    private BillingAddressDto billingAddress;

    /**
     * The getDelivery accessors read from this and return null when it is null.
     */
    @SerializedName("DeliveryAddress")
    private DeliveryAddressDto deliveryAddress;

    /**
     * Primitive booleans like this one stay false when the JSON omits their key.
     */
    @SerializedName("IsMember")
    private boolean isMember;

    @SerializedName("AllowedWebsiteLogin")
    private boolean allowedWebsiteLogin;

    @SerializedName("MembershipNumber")
    private String membershipNumber;

    @SerializedName("SourceCode")
    private String sourceCode;

    @SerializedName("CurrentDMCBarcode")
    private String currentDmcBarcode;

    /**
     * Membership dates are held as raw strings, as received.
     */
    @SerializedName("MembershipExpiry")
    private String membershipExpiry;

    /**
     * The type checks below compare this case-insensitively with FULL, BANK_CARD and
     * BANKCARD_SKELETON; a null value matches none of them.
     */
    @SerializedName("ConsumerType")
    private String consumerType;

    @SerializedName("HasDeclinedPayment")
    private boolean hasDeclinedPayment;

    @SerializedName("IsAutoRenewalAvailable")
    private boolean isAutoRenewalAvailable;

    @SerializedName("IsAssignedAutoRenewal")
    private boolean isAssignedAutoRenewal;

    @SerializedName("IsMembershipDueToExpire")
    private boolean isMembershipDueToExpire;

    @SerializedName("IsTripTrackerAvailable")
    private boolean isTripTrackerAvailable;

    @SerializedName("IsDMCAvailable")
    private boolean isDmcAvailable;

    @SerializedName("DmcActivationStatus")
    private String dmcActivationStatus;

    @SerializedName("MembershipCreation")
    private String membershipCreation;

    @SerializedName("SubscriptionLevelId")
    private String subscriptionLevelId;

    @SerializedName("HasCompletedRegistration")
    private boolean hasCompletedRegistration;

    @SerializedName("RegistrationCompletionType")
    private String registrationCompletionType;

    @SerializedName("MembershipStart")
    private String membershipStart;

    @SerializedName("ConsumerModel")
    private String consumerModel;

    @SerializedName("ObfuscatedPan")
    private String obfuscatedPan;

    /**
     * Boxed so that an absent value (null) differs from an explicit false.
     */
    @SerializedName("OnwardBilling")
    public Boolean onwardBilling;

    /**
     * Printed by toString but left out of equals and hashCode, so two profiles that differ only
     * here compare equal and hash alike.
     */
    @SerializedName("IsSplitPayment")
    public Boolean isSplitPayment;

    /**
     * Boxed Integer, so it stays null when the key is absent.
     */
    @SerializedName("OfferSetId")
    public Integer offerSetId;

    @SerializedName("IsRetail")
    public boolean isRetail;

    /**
     * A profile made through the implicit no-arg constructor starts with an unmodifiable empty
     * list, so adding to it throws UnsupportedOperationException; assign a new list instead.
     */
    @SerializedName("ExcludedLoungeCodeList")
    public List<String> excludedLoungeCodeList = Collections.emptyList();

    @SerializedName("IsDepersonalised")
    public boolean isDepersonalised;

    @SerializedName("ContactSubscriberKey")
    public String contactSubscriberKey;

    /**
     * Same test as isFull(): "full" in any letter case gives true, and a null type gives false.
     */
    public boolean isFullProfile() {
        return "FULL".equalsIgnoreCase(getConsumerType());
    }

    /**
     * Returns true if the lounge card is explicitly expired, otherwise the membership card's
     * expired flag. Null cards or null flags count as not expired. Example: lounge expired=null
     * with membership expired=true gives true, and no paymentCards gives false. The boxed result
     * is never null.
     */
    public Boolean isAnyCardExpired() {
        final PaymentCardsDto paymentCards = getPaymentCards();
        if (paymentCards != null) {
            // The lounge card is checked first and short-circuits; the membership card decides
            // only when the lounge card is not expired.
            if (paymentCards.loungeVisit != null &&
                paymentCards.loungeVisit.expired != null && paymentCards.loungeVisit.expired) {
                return true;
            }

            return paymentCards.membership != null &&
                   paymentCards.membership.expired != null && paymentCards.membership.expired;
        }

        return false;
    }

    /**
     * True if either card is explicitly unverified; null cards and null flags count as verified,
     * and the boxed result is never null.
     */
    public Boolean hasUnverifiedCard() {
        boolean isUnverified = false;
        final PaymentCardsDto paymentCards = getPaymentCards();
        if (paymentCards != null) {
            if (paymentCards.loungeVisit != null) {
                isUnverified = paymentCards.loungeVisit.unverified != null &&
                               paymentCards.loungeVisit.unverified;

            }
            if (paymentCards.membership != null) {
                // && binds tighter than ||, so this keeps a true lounge result and otherwise needs
                // a present, true membership flag. Example: lounge unverified=true with membership
                // unverified=false gives true.
                isUnverified = isUnverified || paymentCards.membership.unverified != null &&
                                               paymentCards.membership.unverified;
            }
        }

        return isUnverified;
    }

    public boolean isDmcAvailable() {
        return isDmcAvailable;
    }

    /**
     * Example: "bank_card" gives true, while "BANKCARD_SKELETON" gives false because it is a
     * different string from BANK_CARD.
     */
    public boolean isFullOrBankCard() {
        final String consumerType = getConsumerType();
        return "FULL".equalsIgnoreCase(consumerType) || "BANK_CARD".equalsIgnoreCase(consumerType);
    }

    public boolean isFull() {
        return "FULL".equalsIgnoreCase(getConsumerType());
    }

    /**
     * Matches only BANKCARD_SKELETON in any case, so a BANK_CARD profile returns false here.
     */
    public boolean isBankCardSkeleton() {
        return "BANKCARD_SKELETON".equalsIgnoreCase(getConsumerType());
    }

    /**
     * Null-safe pass-through that returns null when no delivery address was mapped; the other
     * getDelivery accessors follow the same pattern.
     */
    public String getDeliveryAddressLine1() {
        if (deliveryAddress != null) {
            return deliveryAddress.addressLine1;
        } else {
            return null;
        }
    }

    /**
     * Same null-safe pattern, for the second address line.
     */
    public String getDeliveryAddressLine2() {
        if (deliveryAddress != null) {
            return deliveryAddress.addressLine2;
        } else {
            return null;
        }
    }

    /**
     * Same null-safe pattern, for the third address line.
     */
    public String getDeliveryAddressLine3() {
        if (deliveryAddress != null) {
            return deliveryAddress.addressLine3;
        } else {
            return null;
        }
    }

    /**
     * Null when paymentCards or its lounge card is null; otherwise the expiry string as received,
     * unparsed.
     */
    public String getLoungeCardExpiry() {
        final PaymentCardsDto paymentCards = getPaymentCards();
        if( paymentCards != null && paymentCards.loungeVisit != null) {
            return paymentCards.loungeVisit.cardExpiry;
        }
        return null;
    }

    /**
     * The compared fields must stay the same as those hashed in hashCode, or equal profiles could
     * hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals a plain
        // ProfileDto.
        if (o == null || getClass() != o.getClass()) return false;
        ProfileDto that = (ProfileDto) o;
        // Primitive flags are compared with == first, then reference fields with Objects.equals,
        // which treats two nulls as equal.
        return isMember == that.isMember &&
               allowedWebsiteLogin == that.allowedWebsiteLogin &&
               hasDeclinedPayment == that.hasDeclinedPayment &&
               isAutoRenewalAvailable == that.isAutoRenewalAvailable &&
               isAssignedAutoRenewal == that.isAssignedAutoRenewal &&
               isMembershipDueToExpire == that.isMembershipDueToExpire &&
               isTripTrackerAvailable == that.isTripTrackerAvailable &&
               isDmcAvailable ==
               that.isDmcAvailable &&
               hasCompletedRegistration == that.hasCompletedRegistration &&
               isRetail == that.isRetail &&
               Objects.equals(title, that.title) &&
               Objects.equals(initial, that.initial) &&
               Objects.equals(forename, that.forename) &&
               Objects.equals(surname, that.surname) &&
               Objects.equals(countryOfResidence, that.countryOfResidence) &&
               Objects.equals(dateOfBirth, that.dateOfBirth) &&
               Objects.equals(invitationCode, that.invitationCode) &&
               Objects.equals(primaryProduct, that.primaryProduct) &&
               Objects.equals(serviceCentre, that.serviceCentre) &&
               Objects.equals(createdBy, that.createdBy) &&
               Objects.equals(username, that.username) &&
               Objects.equals(gender, that.gender) &&
               Objects.equals(cardholderName, that.cardholderName) &&
               Objects.equals(telephone, that.telephone) &&
               Objects.equals(paymentCards, that.paymentCards) &&
               Objects.equals(alternativePhoneNumber, that.alternativePhoneNumber) &&
               Objects.equals(phoneNumber, that.phoneNumber) &&
               Objects.equals(prospectSource, that.prospectSource) &&
               Objects.equals(consumerSecurity, that.consumerSecurity) &&
               Objects.equals(consumerCommunication, that.consumerCommunication) &&
               Objects.equals(marketingPreferences, that.marketingPreferences) &&
               Objects.equals(billingAddress, that.billingAddress) &&
               Objects.equals(deliveryAddress, that.deliveryAddress) &&
               Objects.equals(membershipNumber, that.membershipNumber) &&
               Objects.equals(sourceCode, that.sourceCode) &&
               Objects.equals(currentDmcBarcode, that.currentDmcBarcode) &&
               Objects.equals(membershipExpiry, that.membershipExpiry) &&
               Objects.equals(consumerType, that.consumerType) &&
               Objects.equals(membershipCreation, that.membershipCreation) &&
               Objects.equals(subscriptionLevelId, that.subscriptionLevelId) &&
               Objects.equals(registrationCompletionType, that.registrationCompletionType) &&
               Objects.equals(membershipStart, that.membershipStart) &&
               Objects.equals(consumerModel, that.consumerModel) &&
               Objects.equals(obfuscatedPan, that.obfuscatedPan) &&
               Objects.equals(onwardBilling, that.onwardBilling) &&
               Objects.equals(offerSetId, that.offerSetId) &&
               Objects.equals(excludedLoungeCodeList, that.excludedLoungeCodeList) &&
               Objects.equals(dmcActivationStatus, that.dmcActivationStatus) &&
               Objects.equals(isDepersonalised, that.isDepersonalised) &&
               Objects.equals(contactSubscriberKey, that.contactSubscriberKey);
    }

    /**
     * Null-safe pass-through to the delivery city.
     */
    public String getDeliveryCity() {
        if (deliveryAddress != null) {
            return deliveryAddress.city;
        } else {
            return null;
        }
    }

    /**
     * Null-safe pass-through to the delivery company name.
     */
    public String getDeliveryCompanyName() {
        if (deliveryAddress != null) {
            return deliveryAddress.companyName;
        } else {
            return null;
        }
    }

    public String getForename() {
        return forename;
    }

    /**
     * Same null checks as getLoungeCardExpiry; returns the lounge card number string as received.
     */
    public String getLoungeCardNumber() {
        final PaymentCardsDto paymentCards = getPaymentCards();
        if( paymentCards != null && paymentCards.loungeVisit != null) {
            return paymentCards.loungeVisit.cardNumber;
        }
        return null;
    }

    /**
     * Reads the lounge card's own holder name, not the top-level cardholderName field.
     */
    public String getLoungeCardHolderName() {
        final PaymentCardsDto paymentCards = getPaymentCards();
        if (paymentCards != null && paymentCards.loungeVisit != null) {
            return paymentCards.loungeVisit.cardHolderName;
        }
        return null;
    }

    public String getPrimaryProduct() {
        return primaryProduct;
    }

    /**
     * Null-safe pass-through to the delivery country code, the value that
     * getDeliveryStateOrProvince tests.
     */
    public String getDeliveryIsoCountryCode() {
        if (deliveryAddress != null) {
            return deliveryAddress.isoCountryCode;
        } else {
            return null;
        }
    }

    /**
     * Null-safe pass-through to the delivery post code.
     */
    public String getDeliveryPostCode() {
        if (deliveryAddress != null) {
            return deliveryAddress.postCode;
        } else {
            return null;
        }
    }

    /**
     * Hashes the same fields that equals compares, with primitives boxed by Objects.hash; add or
     * remove a field here and in equals together.
     */
    @Override
    public int hashCode() {
        return Objects
                .hash(title, initial, forename, surname, countryOfResidence, dateOfBirth, invitationCode, primaryProduct,
                        serviceCentre, createdBy, username, gender, cardholderName, telephone, paymentCards,
                        alternativePhoneNumber, phoneNumber, prospectSource, consumerSecurity, consumerCommunication,
                        marketingPreferences, billingAddress, deliveryAddress, isMember, allowedWebsiteLogin,
                        membershipNumber, sourceCode, currentDmcBarcode, membershipExpiry, consumerType,
                        hasDeclinedPayment, isAutoRenewalAvailable, isAssignedAutoRenewal, isMembershipDueToExpire,
                        isTripTrackerAvailable, isDmcAvailable, dmcActivationStatus, membershipCreation,
                        subscriptionLevelId,
                        hasCompletedRegistration, registrationCompletionType, membershipStart, consumerModel,
                        obfuscatedPan, onwardBilling, offerSetId, isRetail, excludedLoungeCodeList, isDepersonalised,
                        contactSubscriberKey);
    }

    /**
     * Locale.US.getISO3Country() is "USA" and String.equals is case-sensitive, so only "USA"
     * selects usStateCode, while "US", "usa" or null pick province. Example: isoCountryCode "USA"
     * with usStateCode "NY" gives "NY".
     */
    public String getDeliveryStateOrProvince() {
        if (deliveryAddress == null) {
            return null;
        } else if (Locale.US.getISO3Country().equals(deliveryAddress.isoCountryCode)) {
            return deliveryAddress.usStateCode;
        } else {
            return deliveryAddress.province;
        }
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

    // True only when onward billing is explicitly set to false
    public boolean isOnwardBillingDisabled() {
        // Example: null gives false, Boolean.FALSE gives true and Boolean.TRUE gives false.
        return onwardBilling != null && !onwardBilling;
    }

    public String getDmcActivationStatus() {
        return dmcActivationStatus;
    }

    public ConsumerCommunicationDto getConsumerCommunication() {
        return consumerCommunication;
    }

    public ConsumerSecurityDto getConsumerSecurity() {
        return consumerSecurity;
    }

    public String getConsumerType() {
        return consumerType;
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public String getCurrentDmcBarcode() {
        return currentDmcBarcode;
    }

    public MarketingPreferencesDto getMarketingPreferences() {
        return marketingPreferences;
    }

    public String getMembershipCreation() {
        return membershipCreation;
    }

    public String getMembershipExpiry() {
        return membershipExpiry;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Some labels differ from the field names (userName, cardHolderName, currentDMCBarcode,
     * excludedLounges), so search logs by these labels; nested DTOs print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ProfileDto{" +
                "title='" + title + '\'' +
                ", initial='" + initial + '\'' +
                ", forename='" + forename + '\'' +
                ", surname='" + surname + '\'' +
                ", countryOfResidence='" + countryOfResidence + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", primaryProduct='" + primaryProduct + '\'' +
                ", serviceCentre='" + serviceCentre + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", userName='" + username + '\'' +
                ", gender='" + gender + '\'' +
                ", cardHolderName='" + cardholderName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", paymentCards=" + paymentCards +
                ", alternativePhoneNumber=" + alternativePhoneNumber +
                ", phoneNumber=" + phoneNumber +
                ", prospectSource=" + prospectSource +
                ", consumerSecurity=" + consumerSecurity +
                ", consumerCommunication=" + consumerCommunication +
                ", marketingPreferences=" + marketingPreferences +
                ", billingAddress=" + billingAddress +
                ", deliveryAddress=" + deliveryAddress +
                ", isMember=" + isMember +
                ", allowedWebsiteLogin=" + allowedWebsiteLogin +
                ", membershipNumber='" + membershipNumber + '\'' +
                ", sourceCode='" + sourceCode + '\'' +
                ", currentDMCBarcode='" + currentDmcBarcode + '\'' +
                ", membershipExpiry='" + membershipExpiry + '\'' +
                ", consumerType='" + consumerType + '\'' +
                ", hasDeclinedPayment=" + hasDeclinedPayment +
                ", isAutoRenewalAvailable=" + isAutoRenewalAvailable +
                ", isAssignedAutoRenewal=" + isAssignedAutoRenewal +
                ", isMembershipDueToExpire=" + isMembershipDueToExpire +
                ", isTripTrackerAvailable=" + isTripTrackerAvailable +
                ", isDMCAvailable=" + isDmcAvailable +
                ", admcActivationStatus='" + dmcActivationStatus + '\'' +
                ", membershipCreation='" + membershipCreation + '\'' +
                ", subscriptionLevelId='" + subscriptionLevelId + '\'' +
                ", hasCompletedRegistration=" + hasCompletedRegistration +
                ", registrationCompletionType='" + registrationCompletionType + '\'' +
                ", membershipStart='" + membershipStart + '\'' +
                ", consumerModel='" + consumerModel + '\'' +
                ", obfuscatedPan='" + obfuscatedPan + '\'' +
                ", onwardBilling=" + onwardBilling +
                ", isSplitPayment=" + isSplitPayment +
                ", offerSetId=" + offerSetId +
                ", isRetail=" + isRetail +
                ", excludedLounges=" + excludedLoungeCodeList +
                ", isDepersonalised=" + isDepersonalised +
                ", contactSubscriberKey=" + contactSubscriberKey +
                "}";
    }

    public PaymentCardsDto getPaymentCards() {
        return paymentCards;
    }

    public PhoneNumberDto getPhoneNumber() {
        return phoneNumber;
    }
}
