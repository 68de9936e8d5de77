/*
 * Builds a LocationGrantViewModel2 for an Activity by calling providePermissionsPresenter on a
 * LocationPermissionActivityModule. get resolves the activity, permission checker, settings
 * dialogs, event tracker and event mapper from their Providers at call time. It passes them,
 * together with the module, to the static factory, which rejects a null result. Any sharing of
 * instances between calls is decided by the module and by the Providers it is given.
 */
package com.rallazo.feature.nearby;

import android.app.Activity;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class ActivityLocationGrantViewModelProvider implements Provider {
  private final LocationPermissionActivityModule module;
  private final Provider<Activity> contextProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<LocationSettingsDialogs> settingsProvider;
  private final Provider<EventTracker> appEventsLogProvider;
  private final Provider<PermissionsEvent.PermissionsEventMapper> eventProvider;

  public ActivityLocationGrantViewModelProvider(LocationPermissionActivityModule module,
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
    // Dependencies are fetched on every call rather than in the constructor, so a Provider that
    // yields fresh instances gives each view model its own.
    return provideActivityLocationGrantViewModel(module, contextProvider.get(), permissionCheckerProvider.get(),
        settingsProvider.get(), appEventsLogProvider.get(), eventProvider.get());
  }

  public static LocationGrantViewModel2 provideActivityLocationGrantViewModel(
      LocationPermissionActivityModule instance, Activity context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionsEvent.PermissionsEventMapper event) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPresenter(context, permissionChecker, settings, appEventsLog, event));
  }
}
