package com.rallazo.app.ui.confirm_credentials;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ConfirmCredentialsViewModel into Hilt's view-model map; being abstract, it is never
 * instantiated.
 */
@Module
public abstract class ConfirmCredentialsModule {
    @Binds
    @IntoMap
    @ClassKey(ConfirmCredentialsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindConfirmCredentialsViewModel(ConfirmCredentialsViewModel viewModel);
}
