/*
 * Callback through which the activity component injects the members of an
 * AllLocationPermissionsActivity.
 */
package com.rallazo.feature.nearby;

public interface AllLocationPermissionsActivityInjector {
    void injectActivity(AllLocationPermissionsActivity activity);
}
