/*
 * Contributes no bindings of its own; installing it pulls in ServiceModule.
 */
package app.di3;

import dagger.Module;

@Module(
    includes = {ServiceModule.class}
)
public final class AnalyticsModule {

}
