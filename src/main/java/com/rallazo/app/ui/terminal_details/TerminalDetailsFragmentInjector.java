/*
 * HiltTerminalDetailsFragment casts its generated component to this type to inject a
 * TerminalDetailsFragment.
 */
package com.rallazo.app.ui.terminal_details;

public interface TerminalDetailsFragmentInjector {
    void inject(TerminalDetailsFragment fragment);
}
