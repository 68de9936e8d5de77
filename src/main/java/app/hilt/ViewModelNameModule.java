package app.hilt;

import com.rallazo.app.ui.quarovan.welcomescreen.WelcomeScreensViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the fully qualified class name of the welcome screens view model.
 */
@Module
public final class ViewModelNameModule {

    @Provides
    public static String viewModelName() {
        // Must match the view model's fully qualified class name exactly; nothing checks it
        // against the class.
        return "com.rallazo.app.ui.quarovan.welcomescreen.WelcomeScreensViewModel";
    }

    /** Marks WelcomeScreensViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(WelcomeScreensViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
