package com.rallazo.app.ui.ica.solmerix;

import dagger.Module;

/**
 * Empty module that adds no bindings of its own to the graph.
 */
@Module
public abstract class ICASolmeRixModule {}
