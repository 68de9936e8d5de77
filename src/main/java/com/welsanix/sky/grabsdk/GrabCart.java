package com.welsanix.sky.grabsdk;

/** The customer's shopping cart. */
public class GrabCart {

    private String deliveryTime;

    public String getDeliveryTime() {
        return deliveryTime;
    }
}
