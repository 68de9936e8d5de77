/*
 * Lets the activity component fill in a ConfirmCredentialsActivity's injected members.
 */
package com.rallazo.app.ui.confirm_credentials;

public interface ConfirmCredentialsActivityInjector {
    void injectActivity(ConfirmCredentialsActivity activity);
}
