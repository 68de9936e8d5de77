/*
 * Builds the communication-and-consent payload from a loaded profile and a MarketingPreference.
 * The language and offer flags are copied from the profile's ConsumerCommunication and the product
 * code from its primary product. The consent block is rebuilt from the preference rather than
 * copied. The fields are private and are filled through Lombok's builder, and each is @Expose'd
 * for Gson.
 */
package consumer.dto;

import lombok.Builder;
import app.inventory.MarketingPreference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * {
 *    "ConsumerCommunication":{
 * 	     "PreferredISOLanguageCode":"ENG",
 * 	     "ProductOffers":false,
 * 	     "GroupOffers":false,
 * 	     "PhysicalDirectory":false,
 * 	     "ConsumerConsent":{
 *             "MarketingConsent":{
 *                 "Post":false,
 *                 "Sms":false,
 *                 "Phone":false,
 *                 "Email":true
 *             },
 * 	           "ProfilingAndTracking":{
 * 	               "Status":true
 * 	           },
 * 	           "ProcessingForFulfilment":{
 * 	               "Status":true
 * 	           }
 * 	     }
 * 	 }
 * }
 * </pre>
 */
@Builder
public class UserCommunicationConsentDto {
    @Expose
    @SerializedName("PreferredISOLanguageCode")
    private String preferredISOLanguageCode;

    @Expose
    @SerializedName("ProductOffers")
    private boolean productOffers;

    @Expose
    @SerializedName("GroupOffers")
    private boolean groupOffers;

    /**
     * ProductCode sits at this level rather than inside ConsumerCommunicationDto; fromProfile
     * fills it from the profile's primary product.
     */
    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("PhysicalDirectory")
    private boolean physicalDirectory;

    @Expose
    @SerializedName("ConsumerConsent")
    private ConsumerConsentDto consumerConsent;

    /**
     * Needs a non-null profile whose ConsumerCommunication is set, plus a non-null preference; a
     * null communication block throws NullPointerException on reading cc.groupOffers. The
     * profile's own ConsumerConsent is not used.
     */
    public static UserCommunicationConsentDto fromProfile(ProfileDto profile, MarketingPreference marketingPreference) {
        final ConsumerCommunicationDto cc = profile.getConsumerCommunication();

        return UserCommunicationConsentDto.builder()
                .consumerConsent(buildConsentDto(marketingPreference))
                .groupOffers(cc.groupOffers)
                .physicalDirectory(cc.physicalDirectory)
                .preferredISOLanguageCode(cc.preferredIsoLanguageCode)
                .productCode(profile.getPrimaryProduct())
                .productOffers(cc.productOffers)
                .build();
    }

    /**
     * Sections that the preference hides are left null, so a Gson at its default settings omits
     * them from the JSON, while the fulfilment section is always present. The post channel is
     * taken from isMail().
     */
    private static ConsumerConsentDto buildConsentDto(MarketingPreference marketingPreference) {
        return ConsumerConsentDto.builder()
                .marketingConsent(
                        marketingPreference.isShowMarketingPreferences()
                        ? ConsumerConsentDto.MarketingConsentDto.builder()
                                  .email(marketingPreference.isEmail())
                                  .phone(marketingPreference.isPhone())
                                  .post(marketingPreference.isMail())
                                  .sms(marketingPreference.isSms())
                                  .build()
                        : null
                )
                .processingForFulfilment(buildFulfilmentConsent(marketingPreference))
                .profilingAndTracking(
                        marketingPreference.isShowProfiling()
                        ? new ConsumerConsentDto.FulfilmentConsentDto(marketingPreference.isProfilingTracking())
                        : null
                )
                .build();
    }

    /**
     * The status always equals isDataConsent(): true maps to AGREED and so to true, while false
     * maps to NOT_DETERMINED and so to false.
     */
    private static ConsumerConsentDto.FulfilmentConsentDto buildFulfilmentConsent(final MarketingPreference marketingPreference) {
        final MarketingPreference.ConsentState consentState =
                marketingPreference.isDataConsent() ? MarketingPreference.ConsentState.AGREED : MarketingPreference.ConsentState.NOT_DETERMINED;
        return new ConsumerConsentDto.FulfilmentConsentDto(MarketingPreference.ConsentState.AGREED.equals(consentState));
    }
}
