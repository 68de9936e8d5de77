/*
 * Builds a LocationGrantViewModel2 by calling providePermissionFlowCoordinator on a
 * LocationGrantModule with an Activity. On every call, get pulls the activity, permission checker,
 * settings dialogs, event tracker and event mapper from their Providers, in that order. It passes
 * them with the module to the static method, which rejects a null result with a
 * NullPointerException.
 */
package com.rallazo.feature.nearby;

import android.app.Activity;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class NearbyLocationGrantViewModelProvider implements Provider {
  /**
   * The module instance is fixed at construction and reused by every get, while the other inputs
   * come fresh from their Providers.
   */
  private final LocationGrantModule module;
  private final Provider<Activity> contextProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<LocationSettingsDialogs> settingsProvider;
  private final Provider<EventTracker> appEventsLogProvider;
  private final Provider<PermissionsEvent.PermissionsEventMapper> eventProvider;

  public NearbyLocationGrantViewModelProvider(LocationGrantModule module,
      Provider<Activity> contextProvider, Provider<PermissionChecker> permissionCheckerProvider,
      Provider<LocationSettingsDialogs> settingsProvider, Provider<EventTracker> appEventsLogProvider,
      Provider<PermissionsEvent.PermissionsEventMapper> eventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.settingsProvider = settingsProvider;
    this.appEventsLogProvider = appEventsLogProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public LocationGrantViewModel2 get() {
    // Arguments are evaluated left to right, so an exception from an earlier Provider's get means
    // the later Providers are never called.
    return provideNearbyLocationGrantViewModel(module, contextProvider.get(), permissionCheckerProvider.get(),
        settingsProvider.get(), appEventsLogProvider.get(), eventProvider.get());
  }

  /**
   * Same delegation as the Activity and Fragment providers, but through
   * LocationGrantModule.
   */
  public static LocationGrantViewModel2 provideNearbyLocationGrantViewModel(
      LocationGrantModule instance, Activity context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionsEvent.PermissionsEventMapper event) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionFlowCoordinator(context, permissionChecker, settings, appEventsLog, event));
  }
}
