/*
 * Puts WelcomeViewModel into the ViewModel map under its class key. The abstract binding needs no
 * body because WelcomeViewModel has an @Inject constructor.
 */
package com.rallazo.app.ui.welcome.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds WelcomeViewModel into Hilt's view-model map.
 */
@Module
public abstract class WelcomeModule {

    @Binds
    @IntoMap
    @ClassKey(WelcomeViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindWelcomeViewModel(WelcomeViewModel viewModel);
}
