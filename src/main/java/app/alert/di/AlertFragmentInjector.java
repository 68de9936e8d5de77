/*
 * Declares the single hook through which Hilt injects the alert dialog fragment.
 */
package app.alert.di;

public interface AlertFragmentInjector {
    void inject(HsbcAlertDialogFragment fragment);
}
