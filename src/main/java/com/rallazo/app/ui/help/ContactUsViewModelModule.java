package com.rallazo.app.ui.help;

import dagger.Provides;

@dagger.Module
public final class ContactUsViewModelModule {

    /**
     * The fully qualified view model class name. ContactUsViewModelKeyProvider derives its key
     * from it.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.help.ContactUsViewModel";
    }
}
