package app.alert.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class AlertViewModelNameModule {
    /**
     * The value is a fully qualified class name held as text, so renaming or moving that class
     * will not update it.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.rebranded_homepage.view.migration.HSBCAlertViewModel";
    }
}
