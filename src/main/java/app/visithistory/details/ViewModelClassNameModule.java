/*
 * Dagger module with two bindings for HistoryDetailsViewModel: its class name as a String, and a
 * true entry keyed by its class in Hilt's view-model key set.
 */
package app.visithistory.details;

import com.rallazo.feature.visithistory.ui.details.HistoryDetailsViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelClassNameModule {

    @Provides
    public static String provideViewModelClassName() {
        // The literal must match the class's fully qualified name; moving or renaming the class
        // does not update it.
        return "com.rallazo.feature.visithistory.ui.details.HistoryDetailsViewModel";
    }

    /** Marks HistoryDetailsViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(HistoryDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
