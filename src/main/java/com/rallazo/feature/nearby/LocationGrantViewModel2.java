/*
 * Declares a location permission view model contract: one request method, plus LiveData of
 * Event-wrapped LocationPermissionState values and Event-wrapped Boolean granted values.
 */
package com.rallazo.feature.nearby;

import androidx.lifecycle.LiveData;

import app.common.livedata.Event;

public interface LocationGrantViewModel2 {

    LiveData<Event<LocationPermissionState>> getPermissionState();

    LiveData<Event<Boolean>> getPermissionGranted();

    void requestPermissions();
}
