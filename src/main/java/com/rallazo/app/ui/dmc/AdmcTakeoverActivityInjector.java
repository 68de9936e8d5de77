/*
 * Lets the activity component fill in an ADMCTakeoverActivity's injected members.
 */
package com.rallazo.app.ui.dmc;

public interface AdmcTakeoverActivityInjector {
    void injectActivity(ADMCTakeoverActivity activity);
}
