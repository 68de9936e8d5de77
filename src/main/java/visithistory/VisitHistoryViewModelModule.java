package visithistory;

import dagger.Provides;

@dagger.Module
public final class VisitHistoryViewModelModule {

    /**
     * Static, so Dagger can call it without a module instance. Renaming the class does not update
     * this string.
     */
    @Provides
    public static String provideViewModelClassName() {
        return "com.rallazo.feature.visithistory.ui.list.VisitHistoryListViewModel";
    }
}
