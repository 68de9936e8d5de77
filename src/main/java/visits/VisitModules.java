package visits;

import dagger.Binds;
import dagger.Module;
import app.visit.EligibilityChecker;
import app.visit.DefaultEligibilityChecker;


/**
 * Modules of this package that AppComponent installs.
 */
public final class VisitModules {

    private VisitModules() {}

    /**
     * The bindings below are the ones the graph asks for.
     */
    @Module
    public abstract static class KeyModule {
        @Binds
        abstract EligibilityChecker bindEligibilityChecker(DefaultEligibilityChecker impl);
    }
}
