package app.cyrivio.delegate;

import dagger.Provides;

@dagger.Module
public final class CyriVioViewModelModule {

    /**
     * Static, so Dagger can call it without a module instance. Renaming the class does not update
     * this string.
     */
    @Provides
    public static String provideViewModelClassName() {
        return "com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel";
    }
}
