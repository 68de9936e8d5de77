package com.rallazo.app.ui.help;

/**
 * An empty Dagger module: including it adds no bindings.
 */
@dagger.Module
public abstract class ContactUsBindingModule {
}
