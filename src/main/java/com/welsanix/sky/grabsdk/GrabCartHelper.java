package com.welsanix.sky.grabsdk;

/** Holds the customer's one shopping cart. */
public final class GrabCartHelper {

    private static final GrabCart shoppingCart = new GrabCart();

    private GrabCartHelper() {
    }

    public static GrabCart getShoppingCart() {
        return shoppingCart;
    }
}
