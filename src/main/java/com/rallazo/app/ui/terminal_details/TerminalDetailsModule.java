package com.rallazo.app.ui.terminal_details;

import dagger.Module;

/**
 * Declares no bindings; it only adds this module to the graph.
 */
@Module
public abstract class TerminalDetailsModule {
}
