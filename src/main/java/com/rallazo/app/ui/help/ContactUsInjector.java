/*
 * Declares the call ContactUsHiltFragment.inject uses to inject a ContactUsFragment.
 */
package com.rallazo.app.ui.help;

public interface ContactUsInjector {

    void injectContactUs(final ContactUsFragment fragment);
}
