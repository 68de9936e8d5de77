/*
 * Declares the call that injects dependencies into a MapActivity instance.
 */
package com.rallazo.app.ui.maps;

public interface MapActivityInjector {
    void injectMapActivity(MapActivity mapActivity);
}
