/*
 * Dagger module that builds the permission presenter for a fragment. The presenter is an
 * ActivityPermissionPresenter that registers its launcher on the fragment, wrapped in
 * AnalyticsPermissionsPresenter so results are tracked. The view model comes lazily from the
 * hosting activity's ViewModelStore, with the factory taken from a Hilt entry point, so the
 * fragment shares its LocationGrantViewModel with that activity.
 */
package com.rallazo.feature.nearby

import analytics.EventTracker
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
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
class FragmentLocationPermissionModule {
    /**
     * Maps an activity to a function that returns its LocationGrantViewModel; set to
     * ViewModelProviderFactory.
     */
    private var viewModelProviderFactory: (Activity) -> () -> LocationGrantViewModel = ViewModelProviderFactory

    @Provides
    fun providePermissionsPresenter(
        fragment: Fragment,
        permissionVerifier: PermissionChecker,
        permissionDialogs: LocationSettingsDialogs,
        analytics: EventTracker,
        eventMapper: PermissionsEventMapper
    ): LocationGrantViewModel2 {
        // requireActivity throws if the fragment is not attached, so this provider needs an
        // attached fragment.
        val activity = fragment.requireActivity()
        return AnalyticsPermissionsPresenter(
            ActivityPermissionPresenter(
                activity,
                FragmentPermissionLauncher(fragment),
                permissionVerifier,
                permissionDialogs,
                viewModelProviderFactory(activity)
            ),
            analytics,
            eventMapper
        )
    }

    object ViewModelProviderFactory : (Activity) -> LocationGrantViewModelProvider {
        override fun invoke(activity: Activity): LocationGrantViewModelProvider {
            return LocationGrantViewModelProvider(activity)
        }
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
                // The factory is read from the activity's Hilt entry point each time the lazy asks
                // for it.
                return EntryPoints.get(
                    activity,
                    ActivityViewModelEntryPoint::class.java
                ).viewModelFactory()
            }

        }
    }
}
