/*
 * Supplies two Hilt bindings for the migration alert's view model: its fully qualified class name
 * as a plain String, and a map entry marking it for Hilt's view-model factory.
 */
package app.alert.di;

import com.rallazo.app.ui.rebranded_homepage.view.migration.HSBCAlertViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class AlertViewModelNameModule {
    @Provides
    public static String provideViewModelName() {
        // Must match the view model's real package and class name; moving or renaming the class
        // leaves this text stale.
        return "com.rallazo.app.ui.rebranded_homepage.view.migration.HSBCAlertViewModel";
    }

    /** Marks the migration alert's view model as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(HSBCAlertViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
