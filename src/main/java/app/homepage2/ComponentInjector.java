/*
 * Declares one callback that takes a NewHomePageBinding to inject into.
 */
package app.homepage2;

import app.databinding.NewHomePageBinding;

public interface ComponentInjector {
    void inject(NewHomePageBinding homePageFragment);
}
