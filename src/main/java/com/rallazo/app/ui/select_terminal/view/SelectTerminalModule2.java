package com.rallazo.app.ui.select_terminal.view;

import dagger.Module;

/**
 * Declares no bindings; it only adds this module to the graph.
 */
@Module
public abstract class SelectTerminalModule2 {
}
