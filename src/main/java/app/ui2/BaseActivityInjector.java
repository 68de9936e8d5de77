/*
 * Sets the geofence event tracker on a BaseActivity, taking the value from the provider on each
 * injectMembers call.
 */
package app.ui2;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
    private final Provider<EventTracker> trackerProvider;

    public BaseActivityInjector(Provider<EventTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectTracker(instance, trackerProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class has to stay in the activity's
     * package.
     */
    public static void injectTracker(BaseActivity instance, EventTracker tracker) {
        instance.geofenceTracker = tracker;
    }
}
