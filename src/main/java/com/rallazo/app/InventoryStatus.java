package com.rallazo.app;

/**
 * Installing this module makes ViewSubcomponent a child of that component.
 */
@dagger.Module(
        subcomponents = {
                ViewSubcomponent.class
        }
)
interface InventoryStatus {

}
