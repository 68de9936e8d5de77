package app.di;

import dagger.Module;

/**
 * Has no bindings of its own; it only pulls in FeatureFlags through includes.
 */
@Module(includes = FeatureFlags.class)
public final class ApiProvidersModule {

}
