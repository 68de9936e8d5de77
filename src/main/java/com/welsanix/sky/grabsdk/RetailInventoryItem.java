package com.welsanix.sky.grabsdk;

/** A shop item on the menu; the retail promotion fields are what its promotion dialog shows. */
public class RetailInventoryItem {

    public String retailPromotionTitle;
    public String retailPromotionDetail;
}
