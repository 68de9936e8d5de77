/*
 * Dagger module that puts WelcomeScreensViewModel into Hilt's view-model map under its class key.
 */
package app.hilt;

import androidx.lifecycle.ViewModel;

import com.rallazo.app.ui.quarovan.welcomescreen.WelcomeScreensViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The welcome screens' bindings: their view model in Hilt's view-model map.
 */
@Module
public abstract class FragmentModule {

    @Binds
    @IntoMap
    @ClassKey(WelcomeScreensViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindWelcomeScreensViewModel(WelcomeScreensViewModel viewModel);
}
