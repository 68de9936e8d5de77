package home;

import app.homepage2.ComponentInjector;
import app.homepage2.HeroImageBinder;
import dagger.Binds;
import dagger.Module;

/**
 * Modules of this package that AppComponent installs.
 */
public final class HomeModules {

    private HomeModules() {}

    /**
     * The home page's binders.
     */
    @Module
    public abstract static class KeyModule {
        @Binds
        abstract ComponentInjector bindHeroImageBinder(HeroImageBinder binder);
    }
}
