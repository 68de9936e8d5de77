/*
 * Builds a LocationGrantViewModel2 for a Fragment through
 * FragmentLocationPermissionModule.providePermissionsPresenter. On each call, get takes the
 * fragment, permission checker, settings dialogs, event tracker and event mapper from their
 * Providers. It hands them, with the module, to the static factory, which throws if the module
 * returns null. It differs from the activity version only in the module type and in taking a
 * Fragment instead of an Activity.
 */
package com.rallazo.feature.nearby;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.device.PermissionChecker;

public final class FragmentLocationGrantViewModelProvider implements Provider {
  private final FragmentLocationPermissionModule module;
  /**
   * Supplies the Fragment that is passed to the module as its context argument.
   */
  private final Provider<Fragment> contextProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<LocationSettingsDialogs> settingsProvider;
  private final Provider<EventTracker> appEventsLogProvider;
  private final Provider<PermissionsEvent.PermissionsEventMapper> eventProvider;

  public FragmentLocationGrantViewModelProvider(FragmentLocationPermissionModule module,
      Provider<Fragment> contextProvider, Provider<PermissionChecker> permissionCheckerProvider,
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
    return provideFragmentLocationGrantViewModel(module, contextProvider.get(), permissionCheckerProvider.get(),
        settingsProvider.get(), appEventsLogProvider.get(), eventProvider.get());
  }

  public static LocationGrantViewModel2 provideFragmentLocationGrantViewModel(
      FragmentLocationPermissionModule instance, Fragment context,
      PermissionChecker permissionChecker, LocationSettingsDialogs settings,
      EventTracker appEventsLog, PermissionsEvent.PermissionsEventMapper event) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsPresenter(context, permissionChecker, settings, appEventsLog, event));
  }
}
