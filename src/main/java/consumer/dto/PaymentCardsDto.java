/*
 * Gson mapping of the membership and lounge-visit payment cards, each a PaymentCardDto under the
 * JSON keys MEMBERSHIP and LOUNGE_VISIT.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class PaymentCardsDto {
    @SerializedName("MEMBERSHIP")
    public PaymentCardDto membership;

    @SerializedName("LOUNGE_VISIT")
    public PaymentCardDto loungeVisit;

    public class PaymentCardDto {
        @SerializedName("CardType")
        public String cardType;

        @SerializedName("CardNumber")
        public String cardNumber;

        @SerializedName("CardExpiry")
        public String cardExpiry;

        @SerializedName("CardHolderName")
        public String cardHolderName;

        /**
         * Boxed Boolean: null means the key was absent, which ProfileDto's card checks treat as
         * false.
         */
        @SerializedName("Unverified")
        public Boolean unverified;

        @SerializedName("Expired")
        public Boolean expired;
    }
}
