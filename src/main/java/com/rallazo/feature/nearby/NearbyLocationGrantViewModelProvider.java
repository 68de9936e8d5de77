package com.rallazo.feature.nearby;

import android.app.Activity;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class NearbyLocationGrantViewModelProvider implements Provider {
  /**
   * Same delegation as the Activity and Fragment providers, but through
   * NearbyLocationPermissionModule.
   */
  public static LocationGrantViewModel2 provideNearbyLocationGrantViewModel(
      NearbyLocationPermissionModule instance, Activity context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionEvents.PermissionsEventMapper event) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPresenter(context, permissionChecker, settings, appEventsLog, event));
  }
}
