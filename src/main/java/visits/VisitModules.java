package visits;

import dagger.Module;

/**
 * Modules of this package that AppComponent installs.
 */
public final class VisitModules {

    private VisitModules() {}

    /**
     * Declares no bindings yet: nothing that AppComponent builds needs one from it.
     */
    @Module
    public abstract static class KeyModule {}
}
