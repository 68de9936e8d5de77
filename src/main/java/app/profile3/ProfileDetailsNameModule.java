package app.profile3;

import dagger.Module;
import dagger.Provides;

@Module
public final class ProfileDetailsNameModule {

    /**
     * Returns the same constant string on every call, never null.
     */
    @Provides
    public static String provideName() {
        return "com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel";
    }
}
