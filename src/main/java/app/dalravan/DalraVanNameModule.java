/*
 * Static providers that register DalraVanViewModel with Hilt: its fully qualified class name as a
 * String binding, and a true flag in Hilt's key-set map keyed by its class.
 */
package app.dalravan;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.rallazo.app.ui.dalravan.DalraVanViewModel;
import dagger.Provides;

@Module
public final class DalraVanNameModule {

    @Provides
    public static String provideName() {
        return "com.rallazo.app.ui.dalravan.DalraVanViewModel";
    }

    /** Marks DalraVanViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(DalraVanViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
