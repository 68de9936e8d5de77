/*
 * Adds no bindings of its own; installing it installs StorageBindingModule, which is also empty.
 */
package app.di3;

import dagger.Module;

@Module(
    includes = {StorageBindingModule.class}
)
public final class NetworkModule2 {

}
