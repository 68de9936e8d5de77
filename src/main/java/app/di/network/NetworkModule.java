package app.di.network;

import dagger.Module;

/**
 * An empty Dagger module that declares no bindings itself.
 */
@Module
public abstract class NetworkModule {}
