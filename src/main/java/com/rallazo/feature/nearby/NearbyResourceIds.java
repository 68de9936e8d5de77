/*
 * Holds three int constants, each named as a resource id.
 */
package com.rallazo.feature.nearby;

public final class NearbyResourceIds {

    public static final int firstResId = 2131558834;
    public static final int secondResId = 2131558838;
    public static final int thirdResId = 2131558871;
}
