package app.visithistory.details;

import dagger.Module;
import dagger.Provides;

/**
 * The string must match the view model's fully qualified class name.
 */
@Module
public final class ViewModelClassNameModule {

    @Provides
    public static String provideViewModelClassName() {
        return "com.rallazo.feature.visithistory.ui.details.HistoryDetailsViewModel";
    }
}
