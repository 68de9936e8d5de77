/*
 * Injection entry point that the expired takeover fragment's component is cast to.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

public interface ExpiredDmcTakeoverFragmentComponent {
    void inject(ExpiredDmcTakeoverFragment fragment);
}
