package com.rallazo.feature.nearby;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so requestPermissionsFlow must stay non-private.
 */
public final class AllLocationPermissionsActivityMembersInjector implements MembersInjector<AllLocationPermissionsActivity> {
    public static void injectViewModel(AllLocationPermissionsActivity instance, LocationGrantViewModel2 requestPermissionsFlow) {
        instance.requestPermissionsFlow = requestPermissionsFlow;
    }
}
