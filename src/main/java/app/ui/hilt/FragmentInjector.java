/*
 * Injection entry point that fills the injected members of a MainFragment.
 */
package app.ui.hilt;

public interface FragmentInjector {
    void inject(MainFragment instance);
}
