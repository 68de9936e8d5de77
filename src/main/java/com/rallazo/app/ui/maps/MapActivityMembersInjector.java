package com.rallazo.app.ui.maps;

import com.rallazo.feature.nearby.LocationGrantViewModel2;

import dagger.MembersInjector;

public final class MapActivityMembersInjector implements MembersInjector<MapActivity> {

    /**
     * Stores the given view model in the activity's permissionsFlow field with no null check.
     */
    public static void injectNearbyService(MapActivity instance,
                                           LocationGrantViewModel2 nearbyService) {
        instance.permissionsFlow = nearbyService;
    }
}
