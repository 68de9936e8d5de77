package tracking;

import analytics.EventTracker;
import analytics.LogEventTracker;
import dagger.Binds;
import dagger.Module;

/**
 * Binds the app's analytics tracker.
 */
@Module
public abstract class TrackingModule {
    @Binds
    abstract EventTracker bindEventTracker(LogEventTracker tracker);
}
