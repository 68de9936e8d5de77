/*
 * Dagger module that chooses a permission presenter for an activity by API level and wraps it in
 * AnalyticsPermissionsPresenter. API 30 and up uses ForegroundThenBackgroundCoordinator, API 29
 * uses BackgroundPermissionCoordinator, and lower levels use ActivityPermissionPresenter with an
 * ActivityResultRegistrar. Every branch gets the same view-model provider, which reads
 * LocationGrantViewModel from the activity's own ViewModelStore using a factory from a Hilt entry
 * point.
 */
package com.rallazo.feature.nearby

import analytics.EventTracker
import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.rallazo.feature.nearby.PermissionsEvent.PermissionsEventMapper
import dagger.Module
import dagger.Provides
import app.device.PermissionChecker
import dagger.hilt.EntryPoints
import viewmodel.ActivityViewModelEntryPoint

@Module
class LocationPermissionActivityModule {
    /**
     * The API level is read through this function, which is set to SdkIntProvider and returns
     * Build.VERSION.SDK_INT.
     */
    private var sdkIntProvider: () -> Int = SdkIntProvider
    private var viewModelProviderFactory: (Activity) -> () -> LocationGrantViewModel = ViewModelProviderFactory

    @Provides
    fun providePermissionsPresenter(
        activity: Activity,
        permissionVerifier: PermissionChecker,
        permissionDialogs: LocationSettingsDialogs,
        analytics: EventTracker,
        eventMapper: PermissionsEventMapper
    ): LocationGrantViewModel2 {
        // This only builds the lookup function; no view model is fetched here.
        val viewModelProvider = viewModelProviderFactory(activity)
        // The permission flow depends on the running API level
        val permissionPresenter = when {
            // The checks run in order. For example, SDK_INT 33 passes >= R and takes this branch,
            // 29 fails it and matches Q next, and 28 falls through to else.
            sdkIntProvider() >= Build.VERSION_CODES.R -> ForegroundThenBackgroundCoordinator(
                activity as ComponentActivity,
                permissionVerifier,
                permissionDialogs,
                viewModelProvider
            )
            sdkIntProvider() == Build.VERSION_CODES.Q -> BackgroundPermissionCoordinator(
                activity as ComponentActivity,
                permissionVerifier,
                permissionDialogs,
                viewModelProvider
            )
            else -> {
                // Only this branch takes a separate launcher source, ActivityResultRegistrar built
                // on the activity; the two coordinators receive the activity directly.
                ActivityPermissionPresenter(
                    activity as ComponentActivity,
                    ActivityResultRegistrar(activity),
                    permissionVerifier,
                    permissionDialogs,
                    viewModelProvider
                )
            }
        }

        // The analytics wrapper is added whichever branch ran, so tracking sees the chosen
        // presenter's permission state.
        return AnalyticsPermissionsPresenter(
            permissionPresenter,
            analytics,
            eventMapper
        )
    }

    object ViewModelProviderFactory : (Activity) -> LocationGrantViewModelProvider {
        override fun invoke(activity: Activity): LocationGrantViewModelProvider {
            return LocationGrantViewModelProvider(activity)
        }
    }

    object SdkIntProvider : () -> Int {
        override fun invoke(): Int = Build.VERSION.SDK_INT
    }

    class LocationGrantViewModelProvider(
        private val activity: Activity
    ) : () -> LocationGrantViewModel {
        override fun invoke(): LocationGrantViewModel {
            // Each call builds a new ViewModelLazy, but the store returns the existing model for
            // this class, so repeated calls give one instance per activity.
            return ViewModelLazy(
                LocationGrantViewModel::class,
                ViewModelStoreProvider(activity as FragmentActivity),
                ViewModelFactoryLookup(activity),
                { activity.defaultViewModelCreationExtras }
            ).value
        }

        class ViewModelStoreProvider(
            private val activity: ComponentActivity
        ) : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return activity.viewModelStore
            }

        }

        class ViewModelFactoryLookup(
            private val activity: FragmentActivity
        ) : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return EntryPoints.get(
                    activity,
                    ActivityViewModelEntryPoint::class.java
                ).viewModelFactory()
            }

        }
    }
}
