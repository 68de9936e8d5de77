/*
 * Pairs with the key set entry in ContactUsViewModelModule. That entry lets Hilt's factory accept
 * ContactUsViewModel, and this method supplies the instance.
 */
package com.rallazo.app.ui.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ContactUsViewModel into Hilt's view-model map.
 */
@dagger.Module
public abstract class ContactUsBindingModule {
    @Binds @IntoMap @ClassKey(ContactUsViewModel.class) @HiltViewModelMap
    abstract ViewModel bind(ContactUsViewModel viewModel);
}
