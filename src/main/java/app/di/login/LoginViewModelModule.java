/*
 * Dagger module that supplies LoginViewModel's fully qualified class name as a plain String and
 * marks LoginViewModel in Hilt's view-model key set.
 */
package app.di.login;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.rallazo.app.ui.login.viewmodel.LoginViewModel;

@Module
public final class LoginViewModelModule {

    @Provides
    public static String provideLoginViewModelName() {
        // Matches the imported class's package and name; it is a literal, so it does not follow a
        // rename of that class.
        return "com.rallazo.app.ui.login.viewmodel.LoginViewModel";
    }

    /** Marks LoginViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(LoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
