/*
 * Declares the one call that fills a HomePageFragment's injected members.
 */
package app.homepage2;

public interface FragmentInjector {
     void injectFragment(HomePageFragment fragment);

}
