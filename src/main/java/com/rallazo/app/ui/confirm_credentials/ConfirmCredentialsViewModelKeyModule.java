package com.rallazo.app.ui.confirm_credentials;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConfirmCredentialsViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // The key is the view model's fully qualified name; keep them matching.
        return "com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsViewModel";
    }
}
