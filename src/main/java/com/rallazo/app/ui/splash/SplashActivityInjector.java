/*
 * HiltSplashActivity casts its generated component to this type to inject a SplashActivity.
 */
package com.rallazo.app.ui.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
