package app.analytics2;

import dagger.Module;
import dagger.Provides;

@Module
public final class RedemptionViewModelModule {
    
    /**
     * Unqualified String binding, so a second one in one component would conflict.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.redemption.RedemptionCTAViewModel";
    }
}
