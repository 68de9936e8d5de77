/*
 * Holds no bindings itself; installing it installs RepositoryModule.
 */
package app.di3;

import dagger.Module;

@Module(
    includes = {RepositoryModule.class}
)
public final class ClientModule {

}
