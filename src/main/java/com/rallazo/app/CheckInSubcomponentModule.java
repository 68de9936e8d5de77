package com.rallazo.app;

/**
 * Installing this module lets that component create CheckInSubcomponent instances.
 */
@dagger.Module(
        subcomponents = { CheckInSubcomponent.class })
abstract interface CheckInSubcomponentModule {}
