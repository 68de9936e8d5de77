package visits;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import retrofit2.Retrofit;
import visit.VisitsApi;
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

        /** The member's visits, from the same API client as the purchase history. */
        @Provides
        public static VisitsApi provideVisitsApi(@Named("PP_RETROFIT_APIGEE") Retrofit retrofit) {
            return retrofit.create(VisitsApi.class);
        }
    }
}
