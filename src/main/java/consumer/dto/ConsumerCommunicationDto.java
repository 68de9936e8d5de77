package consumer.dto;

import s7.c_2;

public class ConsumerCommunicationDto {
    @c_2("PreferredISOLanguageCode")
    public String preferredIsoLanguageCode;

    @c_2("ProductOffers")
    public boolean productOffers;

    @c_2("GroupOffers")
    public boolean groupOffers;

    @c_2("PhysicalDirectory")
    public boolean physicalDirectory;

    /**
     * UserCommunicationConsentDto.fromProfile copies the other fields of this class but rebuilds
     * consent rather than reading this one.
     */
    @c_2("ConsumerConsent")
    public ConsumerConsentDto consumerConsent;
}
