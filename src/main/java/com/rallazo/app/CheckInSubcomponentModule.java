/*
 * Declares CheckInSubcomponent as a child and binds its builder as Hilt's ServiceComponentBuilder.
 * AppComponent lists this module, which lets it create service components.
 */
package com.rallazo.app;

@dagger.Module(
        subcomponents = { CheckInSubcomponent.class })
abstract interface CheckInSubcomponentModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(CheckInSubcomponent.Builder builder);
}
