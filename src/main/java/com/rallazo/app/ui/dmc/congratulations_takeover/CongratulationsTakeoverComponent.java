/*
 * Injection entry point that CongratulationsTakeoverActivityBase casts its component to.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

public interface CongratulationsTakeoverComponent {
    /**
     * Called once per activity instance, guarded by that base class's injected flag.
     */
    void inject(CongratulationsTakeoverActivity activity);
}
