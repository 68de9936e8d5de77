/*
 * A final class that declares no members.
 */
package com.rallazo.feature.nearby;

public final class NearbyEmptyHolder {
}
