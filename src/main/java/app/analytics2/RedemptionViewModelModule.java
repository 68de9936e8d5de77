/*
 * Supplies two static Dagger bindings for RedemptionCTAViewModel: its class name as a String and a
 * key-set flag.
 */
package app.analytics2;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel;

@Module
public final class RedemptionViewModelModule {
    
    @Provides
    public static String provideViewModelName() {
        // Same text as the full name of the imported class, but it is a literal, so moving or
        // renaming that class does not update it.
        return "com.rallazo.app.ui.redemption.RedemptionCTAViewModel";
    }

    /** Marks RedemptionCTAViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(RedemptionCTAViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
