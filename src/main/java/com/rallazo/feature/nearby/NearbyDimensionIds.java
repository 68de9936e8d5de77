/*
 * Holds one int constant, named as a dimension resource id.
 */
package com.rallazo.feature.nearby;

public final class NearbyDimensionIds {

    public static final int dimensionResId = 2131165319;
}
