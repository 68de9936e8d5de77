package app.quarovan.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class QuaroVanViewModelModule {

    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel";
    }
}
