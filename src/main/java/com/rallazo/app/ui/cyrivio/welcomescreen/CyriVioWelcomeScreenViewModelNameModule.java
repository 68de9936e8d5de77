/*
 * Dagger module that supplies the welcome-screen view model's fully qualified class name as a
 * String.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen;

import dagger.Module;
import dagger.Provides;

@Module
public final class CyriVioWelcomeScreenViewModelNameModule {
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenViewModel";
    }
}
