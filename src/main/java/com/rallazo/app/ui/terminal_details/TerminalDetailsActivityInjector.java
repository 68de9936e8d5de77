/*
 * HiltTerminalDetailsActivity casts its generated component to this type to inject a
 * TerminalDetailsActivity.
 */
package com.rallazo.app.ui.terminal_details;

public interface TerminalDetailsActivityInjector {
    void inject(TerminalDetailsActivity activity);
}
