/*
 * A Hilt module that builds the location permission flow for an activity. It wraps the activity in
 * an ActivityResultRegistrar and gives ActivityPermissionPresenter a deferred view model provider.
 * It returns that presenter wrapped by AnalyticsPermissionsPresenter as LocationGrantViewModel2.
 */
package com.rallazo.feature.nearby

import analytics.EventTracker
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent
import app.device.PermissionChecker

@Module
class LocationGrantModule {
  // Resolves LocationGrantViewModel from the activity's ViewModelStore with the factory of the entry point
  private val viewModelProviderFactory: (Activity) -> () -> LocationGrantViewModel = {
    viewModelProvider@{
      // The activity must be a FragmentActivity or this cast throws. ViewModelLazy reads from the
      // activity's ViewModelStore, so repeated calls give back the same LocationGrantViewModel
      // while that store lives.
      val activity = it as FragmentActivity
      val lazy = ViewModelLazy(
        LocationGrantViewModel::class,
          { activity.viewModelStore },
          {
              val entryPoint = EntryPoints.get(
                  activity,
                  ViewModelFactoryComponent::class.java
              )
              val vmFactory = entryPoint.viewModelFactory()

              return@ViewModelLazy vmFactory
          }
      )
      return@viewModelProvider lazy.value
    }
  }

  @Provides
  fun providePermissionFlowCoordinator(
    activity: Activity,
    permissionVerifier: PermissionChecker,
    permissionDialogs: LocationSettingsDialogs,
    analytics: EventTracker,
    eventMapper: PermissionsEvent.PermissionsEventMapper
  ): LocationGrantViewModel2 {
    // Also requires a ComponentActivity; only the provider function is passed on, so no view model
    // is resolved here.
    val resultRegistrar = ActivityResultRegistrar(activity as ComponentActivity)
    val viewModelProvider = viewModelProviderFactory(activity)

    val activityPermissionPresenter = ActivityPermissionPresenter(
      activity,
      resultRegistrar,
      permissionVerifier,
      permissionDialogs,
      viewModelProvider
    )

    return AnalyticsPermissionsPresenter(activityPermissionPresenter, analytics, eventMapper)
  }
}
