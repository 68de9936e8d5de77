package app.inventory.ui;

import dagger.Module;

/**
 * Declares no bindings of its own.
 */
@Module
public abstract class EntitlementBindingModule {

}
