/*
 * Registers ConfirmCredentialsViewModel with Hilt's view-model map by providing its key string and
 * an entry in the key set.
 */
package com.rallazo.app.ui.confirm_credentials;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class ConfirmCredentialsViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // The key is the fully qualified name of ConfirmCredentialsViewModel, and this string does
        // not follow a rename of that class.
        return "com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsViewModel";
    }

    /** Marks ConfirmCredentialsViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(ConfirmCredentialsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
