package tracking;

import analytics.EventTracker;
import analytics.LogEventTracker;
import analytics.params.AnalyticsParamsProvider;
import analytics.params.ProfileProvider;
import dagger.Binds;
import dagger.Module;

/**
 * Binds the app's analytics tracker and the parameters that go with its events.
 */
@Module
public abstract class TrackingModule {
    @Binds
    abstract EventTracker bindEventTracker(LogEventTracker tracker);

    @Binds
    abstract ProfileProvider bindProfileProvider(AnalyticsParamsProvider provider);
}
