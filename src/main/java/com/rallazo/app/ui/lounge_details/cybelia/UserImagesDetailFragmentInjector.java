package com.rallazo.app.ui.lounge_details.cybelia;

/**
 * The base fragment casts its component to this type to inject.
 */
public interface UserImagesDetailFragmentInjector {

    /**
     * Injects the given fragment.
     *
     * @param fragment - fragment to inject.
     */
    void inject(CybeliaDetailImageFragment fragment);
}
