package app.di;

import dagger.Module;

/**
 * Has no bindings of its own; it only pulls in NetworkModule through includes.
 */
@Module(includes = app.di.network.NetworkModule.class)
public final class ApiProvidersModule {

}
