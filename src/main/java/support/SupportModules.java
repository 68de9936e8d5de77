package support;

import dagger.Module;

/**
 * Modules of this package that AppComponent installs.
 */
public final class SupportModules {

    private SupportModules() {}

    /**
     * Declares no bindings yet: nothing that AppComponent builds needs one from it.
     */
    @Module
    public abstract static class KeyModule {}
}
