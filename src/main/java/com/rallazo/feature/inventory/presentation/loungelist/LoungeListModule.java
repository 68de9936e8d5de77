package com.rallazo.feature.inventory.presentation.loungelist;

import dagger.Module;

/**
 * Declares no bindings of its own.
 */
@Module
public abstract class LoungeListModule {
}
