/*
 * Declares the call HelpSectionHiltFragment.inject uses to inject a HelpFragment.
 */
package com.rallazo.app.ui.help;

public interface HelpSectionInjector {

    void injectHelpSection(final HelpFragment fragment);
}
