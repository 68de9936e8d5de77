package app.ui2;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
    /**
     * Assigns the package-private field directly, so this class must stay in app.ui2.
     */
    public static void injectTracker(BaseActivity instance, EventTracker tracker) {
        instance.geofenceTracker = tracker;
    }
}
