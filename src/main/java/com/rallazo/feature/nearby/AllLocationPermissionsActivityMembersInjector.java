/*
 * Injects the single field of an AllLocationPermissionsActivity, requestPermissionsFlow, with a
 * LocationGrantViewModel2 taken from the Provider on each injectMembers call. The static
 * injectViewModel sets that field on its own.
 */
package com.rallazo.feature.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllLocationPermissionsActivityMembersInjector implements MembersInjector<AllLocationPermissionsActivity> {

    private final Provider<LocationGrantViewModel2> requestPermissionsFlow;

    public AllLocationPermissionsActivityMembersInjector(Provider<LocationGrantViewModel2> requestPermissionsFlow) {
        this.requestPermissionsFlow = requestPermissionsFlow;
    }

    @Override
    public void injectMembers(AllLocationPermissionsActivity instance) {
        // A new get runs on each injection; the Provider's scope decides whether activities share
        // one instance.
        injectViewModel(instance, requestPermissionsFlow.get());
    }

    public static void injectViewModel(AllLocationPermissionsActivity instance, LocationGrantViewModel2 requestPermissionsFlow) {
        instance.requestPermissionsFlow = requestPermissionsFlow;
    }
}
