package com.rallazo.feature.nearby;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class FragmentLocationGrantViewModelProvider implements Provider {
  /**
   * Same delegation as the Activity provider, but the host is a Fragment passed to
   * FragmentLocationPermissionModule.
   */
  public static LocationGrantViewModel2 provideFragmentLocationGrantViewModel(
      FragmentLocationPermissionModule instance, Fragment context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionEvents.PermissionsEventMapper event) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPresenter(context, permissionChecker, settings, appEventsLog, event));
  }
}
