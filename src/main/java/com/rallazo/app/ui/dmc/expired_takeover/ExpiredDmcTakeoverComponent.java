/*
 * Injection entry point that BaseTakeoverActivity casts its component to.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

public interface ExpiredDmcTakeoverComponent {
    void inject(ExpiredDmcTakeoverActivity activity);
}
