package com.rallazo.feature.nearby;

import android.app.Activity;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class ActivityLocationGrantViewModelProvider implements Provider {
  /**
   * Delegates to the module instance. The Activity, Fragment and Nearby providers differ only in
   * module type and host.
   */
  public static LocationGrantViewModel2 provideActivityLocationGrantViewModel(
      LocationPermissionActivityModule instance, Activity context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionEvents.PermissionsEventMapper event) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPresenter(context, permissionChecker, settings, appEventsLog, event));
  }
}
