package app.di.login;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.rallazo.app.ui.login.viewmodel.LoginViewModel;

/**
 * Binds LoginViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
abstract public class LoginModule {
    @Binds
    @IntoMap
    @ClassKey(LoginViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);
}
