package app.di3;

import dagger.Module;

/**
 * Final and empty, so including it adds no bindings.
 */
@Module
public final class ApiModule {

}
