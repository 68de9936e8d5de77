/*
 * HiltSelectTerminalActivity casts its generated component to this type to inject a
 * SelectTerminalActivity.
 */
package com.rallazo.app.ui.select_terminal.view;

public interface SelectTerminalActivityInjector {
    void inject(SelectTerminalActivity activity);
}
