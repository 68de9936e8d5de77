/*
 * A null-safe emptiness check; a string of only spaces counts as not empty.
 */
package com.welsanix.sky.grabsdk;

public final class StringHelpers {

    private StringHelpers() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
