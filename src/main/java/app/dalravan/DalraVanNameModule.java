package app.dalravan;

import dagger.Module;
import dagger.Provides;

@Module
public final class DalraVanNameModule {

    /**
     * Returns the same constant string on every call, never null.
     */
    @Provides
    public static String provideName() {
        return "com.rallazo.app.ui.dalravan.DalraVanViewModel";
    }
}
