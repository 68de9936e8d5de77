package com.rallazo.app;

/**
 * Values fixed when the app is built: the product flavour.
 */
public final class BuildConfig {

    public static final String FLAVOR = "rallazo";

    private BuildConfig() {
    }
}
