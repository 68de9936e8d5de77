/*
 * Dagger module that provides one fixed view-model class name as a String binding.
 */
package app.dalnolin;

import dagger.Module;
import dagger.Provides;

@Module
public final class DalnoLinModule {
    @Provides
    public static final String provideViewModelName() {
        return "com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel";
    }
}
