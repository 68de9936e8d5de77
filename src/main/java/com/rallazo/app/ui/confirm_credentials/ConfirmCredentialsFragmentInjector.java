package com.rallazo.app.ui.confirm_credentials;

/**
 * The base fragment casts its component to this type in inject().
 */
public interface ConfirmCredentialsFragmentInjector {
    /**
     * Inject Dependencies into the given Fragment instance.
     */
    void injectFragment(ConfirmCredentialsFragment fragment);
}
