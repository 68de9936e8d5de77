package com.rallazo.app;

/**
 * Installing this module lets that component create MiscSubcomponent instances.
 */
@dagger.Module(
        subcomponents = { MiscSubcomponent.class })
abstract interface MiscSubcomponentModule {}
