package com.welsanix.sky.grabsdk;

/** Stand-in for the ordering service's web client, which is not part of this build: it has no image host. */
public class WebserviceHandler {

    public static String getImageUrl() {
        return "";
    }
}
