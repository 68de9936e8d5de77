/*
 * No bindings of its own; installing it installs ServicesBindingModule.
 */
package app.di3;

import dagger.Module;

@Module(
    includes = {ServicesBindingModule.class}
)
public final class ServicesModule {

}
