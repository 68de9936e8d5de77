package com.rallazo.app;

/**
 * Installing this module lets that component create AccountSubcomponent instances.
 */
@dagger.Module(
        subcomponents = AccountSubcomponent.class
)
abstract interface AccountSubcomponentModule {}
