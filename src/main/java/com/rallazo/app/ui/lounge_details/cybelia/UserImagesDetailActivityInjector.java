package com.rallazo.app.ui.lounge_details.cybelia;

/**
 * The base activity casts its component to this type to inject.
 */
public interface UserImagesDetailActivityInjector {
    /**
     * Injects the given activity.
     *
     * @param activity - user images detail activity
     */
    void inject(UserImagesDetailActivity activity);
}
