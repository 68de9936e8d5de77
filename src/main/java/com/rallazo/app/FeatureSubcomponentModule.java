package com.rallazo.app;

/**
 * Installing this module lets that component create FeatureSubcomponent instances.
 */
@dagger.Module(
        subcomponents = { FeatureSubcomponent.class })
abstract interface FeatureSubcomponentModule {}
