/*
 * Eager singleton holder whose static prepare() has an empty body, so calling it changes nothing.
 */
package com.rallazo.app;

public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {}

    public static final void prepare() {}
}
