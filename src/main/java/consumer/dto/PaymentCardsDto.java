package consumer.dto;

import s7.c_2;

public class PaymentCardsDto {
    @c_2("MEMBERSHIP")
    public PaymentCardDto membership;

    @c_2("LOUNGE_VISIT")
    public PaymentCardDto loungeVisit;

    /**
     * Non-static inner class: each instance needs an enclosing PaymentCardsDto.
     */
    public class PaymentCardDto {
        @c_2("CardType")
        public String cardType;

        @c_2("CardNumber")
        public String cardNumber;

        @c_2("CardExpiry")
        public String cardExpiry;

        @c_2("CardHolderName")
        public String cardHolderName;

        /**
         * Boxed so an absent value stays null; ProfileDto counts null as false here and for
         * expired.
         */
        @c_2("Unverified")
        public Boolean unverified;

        @c_2("Expired")
        public Boolean expired;
    }
}
