/*
 * Provides ProfileDetailsViewModel's fully qualified class name as a String binding.
 */
package app.profile3;

import com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class ProfileDetailsNameModule {

    @Provides
    public static String provideName() {
        return "com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel";
    }

    /**
     * Adds a true entry keyed by ProfileDetailsViewModel's class to Hilt's view-model key set, so
     * the view-model factory builds it.
     */
    @Provides
    @IntoMap
    @ClassKey(ProfileDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
