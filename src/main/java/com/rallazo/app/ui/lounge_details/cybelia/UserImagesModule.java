package com.rallazo.app.ui.lounge_details.cybelia;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserImagesModule {
    /**
     * A fixed string handed out by provideViewModelKey; the provider checks it for null.
     */
    private static final String VIEWMODEL_KEY =
            "com.rallazo.app.ui.lounge_details.cybelia.UserPhotosPageElementViewModel";

    @Provides
    public static String provideViewModelKey() {
        return VIEWMODEL_KEY;
    }
}
