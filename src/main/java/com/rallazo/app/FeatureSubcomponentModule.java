/*
 * Declares FeatureSubcomponent as a child and binds its builder as Hilt's
 * ViewModelComponentBuilder.
 */
package com.rallazo.app;

@dagger.Module(
        subcomponents = { FeatureSubcomponent.class })
abstract interface FeatureSubcomponentModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(FeatureSubcomponent.Builder builder);
}
