package com.rallazo.app;

import dagger.Module;

/**
 * Module registering {@link AppSubcomponent2} as a subcomponent.
 */
@Module(subcomponents = AppSubcomponent2.class)
interface AppSubcomponentsModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(AppSubcomponent2.Builder builder);
}
