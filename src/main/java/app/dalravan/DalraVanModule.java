package app.dalravan;

import dagger.Module;

/**
 * Empty Dagger module that declares no bindings of its own.
 */
@Module
public abstract class DalraVanModule {
}
