package com.rallazo.app.ui.dmc.congratulations_takeover;

import dagger.Module;
import dagger.Provides;

@Module
public final class CongratulationsTakeoverViewModelModule {

    /**
     * Binds an unqualified String: the fully qualified class name of the view model.
     */
    @Provides
	public static String provideViewModelName() {
        return "com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverViewModel";
    }
}
