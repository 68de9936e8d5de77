/*
 * Builds a promotion from the service's JSON response by copying its three confirmation fields,
 * which the getters then expose unchanged.
 */
package com.welsanix.sky.grabsdk;

import org.json.JSONObject;

/** A promotion the service accepted, with the confirmation message it asks the app to show. */
public class GrabPromotion {

    private String promotionConfirmMsg;
    private String promotionConfirmMsgTitle;
    private String promotionConfirmMsgImage;

    public static GrabPromotion promotionFromPromotionResponse(JSONObject json) {
        GrabPromotion promotion = new GrabPromotion();
        // A missing key gives null through the fallback, and a non-string value is stored as its
        // string form.
        promotion.promotionConfirmMsg = json.optString("promotionConfirmMsg", null);
        promotion.promotionConfirmMsgTitle = json.optString("promotionConfirmMsgTitle", null);
        promotion.promotionConfirmMsgImage = json.optString("promotionConfirmMsgImage", null);
        return promotion;
    }

    public String getPromotionConfirmMsg() {
        return promotionConfirmMsg;
    }

    public String getPromotionConfirmMsgTitle() {
        return promotionConfirmMsgTitle;
    }

    public String getPromotionConfirmMsgImage() {
        return promotionConfirmMsgImage;
    }
}
