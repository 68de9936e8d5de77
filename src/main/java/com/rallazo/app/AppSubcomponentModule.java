/*
 * Registers AppSubcomponent as a child of any component that includes this module, and binds its
 * builder to Hilt's ActivityRetainedComponentBuilder.
 */
package com.rallazo.app;

import dagger.Module;

@Module(subcomponents = AppSubcomponent.class)
interface AppSubcomponentModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(AppSubcomponent.Builder builder);
}
