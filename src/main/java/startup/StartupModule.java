package startup;

import dagger.Binds;
import dagger.Module;
import app.time.TimeRange;
import app.lifecycle.SystemTimeProvider;
import app.version.VersionProvider;
import app.lifecycle.AppVersionProvider;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class StartupModule {
    @Binds
    abstract TimeRange bindClock(SystemTimeProvider impl);

    @Binds
    abstract VersionProvider bindVersionProvider(AppVersionProvider impl);
}
