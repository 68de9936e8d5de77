/*
 * Registers AccountSubcomponent as a child and exposes its builder as Hilt's ViewComponentBuilder.
 */
package com.rallazo.app;

@dagger.Module(
        subcomponents = AccountSubcomponent.class
)
abstract interface AccountSubcomponentModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(AccountSubcomponent.Builder builder);
}
