package app.di.login;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoginViewModelModule {

    @Provides
    public static String provideLoginViewModelName() {
        return "com.rallazo.app.ui.login.viewmodel.LoginViewModel";
    }
}
