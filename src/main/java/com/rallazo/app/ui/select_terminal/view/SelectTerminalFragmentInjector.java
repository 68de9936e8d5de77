/*
 * HiltSelectTerminalFragment casts its generated component to this type to inject a
 * TerminalListFragment.
 */
package com.rallazo.app.ui.select_terminal.view;

public interface SelectTerminalFragmentInjector {
    void inject(TerminalListFragment fragment);
}
