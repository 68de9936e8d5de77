/*
 * Injection entry point; BaseInjectFragment reaches it by casting its generated component.
 */
package app.hilt;

public interface FragmentInjector {

    void injectFragment(WelcomeScreenFragment baseFragment);

}
