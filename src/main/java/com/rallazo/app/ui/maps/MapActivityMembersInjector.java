/*
 * Fills a MapActivity's requestPermissionsFlow field with a LocationGrantViewModel2 taken from a
 * provider. injectMembers fetches a fresh value on each call and delegates to the static setter,
 * which can also be called directly.
 */
package com.rallazo.app.ui.maps;

import com.rallazo.feature.nearby.LocationGrantViewModel2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivityMembersInjector implements MembersInjector<MapActivity> {

    private final Provider<LocationGrantViewModel2> nearbyService;

    public MapActivityMembersInjector(Provider<LocationGrantViewModel2> nearbyService) {
        this.nearbyService = nearbyService;
    }

    @Override
    public void injectMembers(MapActivity instance) {
        injectNearbyService(instance, nearbyService.get());
    }

    public static void injectNearbyService(MapActivity instance,
                                           LocationGrantViewModel2 nearbyService) {
        instance.requestPermissionsFlow = nearbyService;
    }
}
