package com.rallazo.feature.nearby;

import dagger.Module;

/**
 * Declares no bindings of its own.
 */
@Module
public abstract class NearbyModule {
}
