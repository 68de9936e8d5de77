/*
 * Lets the activity component fill in a DMCActivity's injected members.
 */
package com.rallazo.app.ui.dmc;

public interface DmcActivityInjector {
    void injectActivity(DMCActivity activity);
}
