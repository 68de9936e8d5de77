/*
 * Empty Dagger module for the welcome screen; it adds no bindings.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen;

import dagger.Module;

@Module
public abstract class CyriVioWelcomeScreenModule {
}
