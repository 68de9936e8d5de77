/*
 * Holds two event streams, permission state and whether GPS is enabled, that other code posts to
 * and observes. Each value is wrapped in an Event, and postValue lets callers post from any
 * thread.
 */
package com.rallazo.feature.nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.livedata.Event
import javax.inject.Inject

class LocationGrantViewModel @Inject constructor() : ViewModel() {

  private val mutablePermissionRequests = MutableLiveData<Event<LocationPermissionState>>()

  private val mutableGpsEnabled = MutableLiveData<Event<Boolean>>()

  val gpsEnabled: LiveData<Event<Boolean>> = mutableGpsEnabled

  val permissionRequests: LiveData<Event<LocationPermissionState>> = mutablePermissionRequests

  fun postPermissionRequests(permissionRequests: LocationPermissionState) {
    mutablePermissionRequests.postValue(Event(permissionRequests))
  }

  fun postGpsEnabled(enabled: Boolean) {
    mutableGpsEnabled.postValue(Event(enabled))
  }
}
