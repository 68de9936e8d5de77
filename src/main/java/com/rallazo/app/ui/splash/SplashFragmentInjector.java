/*
 * HiltSplashFragment casts its generated component to this type to inject a SplashFragment.
 */
package com.rallazo.app.ui.splash;

public interface SplashFragmentInjector {
    void inject(SplashFragment fragment);
}
