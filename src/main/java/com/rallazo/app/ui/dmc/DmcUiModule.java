/*
 * Declares a Dagger module with no bindings, so it adds nothing to the graph.
 */
package com.rallazo.app.ui.dmc;

import dagger.Module;

@Module
public abstract class DmcUiModule {
}
