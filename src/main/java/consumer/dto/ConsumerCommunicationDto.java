/*
 * Gson mapping of a consumer's language and offer flags plus a nested consent block;
 * UserCommunicationConsentDto copies the language and offer flags but rebuilds the consent.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class ConsumerCommunicationDto {
    @SerializedName("PreferredISOLanguageCode")
    public String preferredIsoLanguageCode;

    @SerializedName("ProductOffers")
    public boolean productOffers;

    @SerializedName("GroupOffers")
    public boolean groupOffers;

    @SerializedName("PhysicalDirectory")
    public boolean physicalDirectory;

    @SerializedName("ConsumerConsent")
    public ConsumerConsentDto consumerConsent;
}
