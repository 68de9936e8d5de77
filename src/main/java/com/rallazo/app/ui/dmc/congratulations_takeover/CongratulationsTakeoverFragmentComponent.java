/*
 * Injection entry point that the congratulations takeover fragment's component is cast to.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

public interface CongratulationsTakeoverFragmentComponent {
    void inject(CongratulationsTakeoverFragment fragment);
}
