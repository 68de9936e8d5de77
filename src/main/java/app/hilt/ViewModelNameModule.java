package app.hilt;

import dagger.Module;
import dagger.Provides;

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
}
