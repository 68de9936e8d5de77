package app.cardedit;

import dagger.Module;

/**
 * Abstract and empty, so Dagger never instantiates it and it adds no bindings.
 */
@Module
abstract public class AppModule {
}
