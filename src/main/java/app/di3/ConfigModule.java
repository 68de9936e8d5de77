package app.di3;

import dagger.Module;

/**
 * Abstract and empty, so including it adds no bindings.
 */
@Module
public abstract class ConfigModule {

}
