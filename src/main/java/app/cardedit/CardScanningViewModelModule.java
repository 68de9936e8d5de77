package app.cardedit;

import dagger.Module;
import dagger.Provides;

@Module
public final class CardScanningViewModelModule {
    /**
     * The class name is plain text, so renaming that class is not caught by the compiler.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel";
    }
}
