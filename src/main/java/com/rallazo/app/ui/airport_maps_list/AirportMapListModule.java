package com.rallazo.app.ui.airport_maps_list;

import dagger.Module;

/**
 * Empty module: it declares no bindings of its own.
 */
@Module
public abstract class AirportMapListModule {
}
