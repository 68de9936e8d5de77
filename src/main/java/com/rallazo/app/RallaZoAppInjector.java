/*
 * Single-method contract that HiltApplicationBase casts the root component to before injecting
 * RallaZoApp.
 */
package com.rallazo.app;

public interface RallaZoAppInjector {
    void inject(RallaZoApp app);
}
