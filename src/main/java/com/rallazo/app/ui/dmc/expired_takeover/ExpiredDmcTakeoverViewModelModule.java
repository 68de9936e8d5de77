package com.rallazo.app.ui.dmc.expired_takeover;

import dagger.Module;
import dagger.Provides;

@Module
public final class ExpiredDmcTakeoverViewModelModule {

    @Provides
    public static String provideViewModelName() {
        // Binds an unqualified String: the fully qualified class name of the view model.
        return "com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverViewModel";
    }
}
