package com.rallazo.app.ui.foundation.detail;

/** The members-injection method that {@code di.Injector} finds on the application's component. */
public interface SavedTheChildrenActivityInjector {
    void inject(SavedTheChildrenActivity activity);
}
