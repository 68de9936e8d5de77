/*
 * Declares ViewSubcomponent as a child and binds its builder as Hilt's FragmentComponentBuilder.
 */
package com.rallazo.app;

@dagger.Module(
        subcomponents = {
                ViewSubcomponent.class
        }
)
interface InventoryStatus {
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(ViewSubcomponent.Builder builder);
}
