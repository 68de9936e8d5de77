/*
 * Declares MiscSubcomponent as a child and binds its builder as Hilt's
 * ViewWithFragmentComponentBuilder.
 */
package com.rallazo.app;

@dagger.Module(
        subcomponents = { MiscSubcomponent.class })
abstract interface MiscSubcomponentModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(MiscSubcomponent.Builder builder);
}
