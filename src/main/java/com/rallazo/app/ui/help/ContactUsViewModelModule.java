/*
 * Provides ContactUsViewModel's fully qualified class name as a String. It also adds a true entry
 * for that class to Hilt's view-model key set, and ContactUsBindingModule supplies the matching
 * binding.
 */
package com.rallazo.app.ui.help;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public final class ContactUsViewModelModule {

    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.help.ContactUsViewModel";
    }

    /**
     * Puts ContactUsViewModel in Hilt's view-model key set (its binding is in
     * ContactUsBindingModule).
     */
    @Provides @IntoMap @ClassKey(ContactUsViewModel.class) @HiltViewModelMap.KeySet
    static Boolean provideViewModelKey() {
        return true;
    }
}
