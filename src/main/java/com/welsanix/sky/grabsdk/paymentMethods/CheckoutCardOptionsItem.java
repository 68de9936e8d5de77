/*
 * A plain value holder. The row kind is fixed at construction. Every other field is only read back
 * through a getter, so it stays at its Java default (false, 0 or null) until assigned.
 */
package com.welsanix.sky.grabsdk.paymentMethods;

/** One row of the checkout's payment list: the header, a saved card or the footer. */
public class CheckoutCardOptionsItem {

    public enum CardOptionsType { CARD_OPTION_HEADER, CARD_OPTION_LIST_ITEM, CARD_OPTION_FOOTER }

    /**
     * Final, so a row keeps the kind it was built with.
     */
    private final CardOptionsType cardOptionsType;
    /**
     * Starts false, so a new row is not selected.
     */
    private boolean selected;
    private int cardImage;
    private String cardType;
    private String cardNickName;
    private String cardNumber;
    private String cardExpirationDateString;
    private String grabPromotionDescription;
    private String grabPromotionFormattedAmount;

    public CheckoutCardOptionsItem(CardOptionsType cardOptionsType) {
        this.cardOptionsType = cardOptionsType;
    }

    public CardOptionsType getCardOptionsType() { return cardOptionsType; }
    public boolean isSelected() { return selected; }
    public int getCardImage() { return cardImage; }
    public String getCardType() { return cardType; }
    public String getCardNickName() { return cardNickName; }
    public String getCardNumber() { return cardNumber; }
    public String getCardExpirationDateString() { return cardExpirationDateString; }
    public String getGrabPromotionDescription() { return grabPromotionDescription; }
    public String getGrabPromotionFormattedAmount() { return grabPromotionFormattedAmount; }
}
