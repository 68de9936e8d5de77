/*
 * Dagger module with two static providers for VisitHistoryListViewModel: its fully qualified class
 * name as a String, and a true flag in Hilt's view-model key set, keyed by that class.
 */
package visithistory;

import com.rallazo.feature.visithistory.ui.list.VisitHistoryListViewModel;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public final class VisitHistoryViewModelModule {

    @Provides
    public static String provideViewModelClassName() {
        // VisitHistoryViewModelProvider.provideKey reads this string.
        return "com.rallazo.feature.visithistory.ui.list.VisitHistoryListViewModel";
    }

    /** Marks VisitHistoryListViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(VisitHistoryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
