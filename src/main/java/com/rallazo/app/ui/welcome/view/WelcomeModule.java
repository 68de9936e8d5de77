package com.rallazo.app.ui.welcome.view;

import dagger.Module;

/**
 * Declares no bindings.
 */
@Module
public abstract class WelcomeModule {
}
