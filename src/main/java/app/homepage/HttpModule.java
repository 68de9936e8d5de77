package app.homepage;

import dagger.Module;

/**
 * The HTTP clients and the login Retrofit that NetworkModule3's APIs are built on.
 */
@Module(includes = app.di3.NetworkModule.class)
public abstract class HttpModule {}
