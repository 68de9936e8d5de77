package com.welsanix.sky.grabsdk.commonclasses;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

/**
 * The store's marketing opt-in message and the customer's answer to it. The store data that carries
 * the message is not part of this build, so there is no message and no answer.
 */
public class MarketingOptInData {

    private String marketingMessage;
    private String marketingMessageHTML;
    private boolean customerMarketingOptIn;

    public MarketingOptInData(Context context) {
    }

    public boolean hasMarketingMessage() {
        return marketingMessage != null && marketingMessage.length() > 0 || hasMarketingMessageWithHTML();
    }

    public boolean hasMarketingMessageWithHTML() {
        return marketingMessageHTML != null && marketingMessageHTML.length() > 0;
    }

    public String getMarketingMessage() {
        return marketingMessage;
    }

    public Spanned getMarketingMessageHTML() {
        return Html.fromHtml(marketingMessageHTML, Html.FROM_HTML_MODE_LEGACY);
    }

    public boolean isCustomerMarketingDictionary() {
        return customerMarketingOptIn;
    }
}
