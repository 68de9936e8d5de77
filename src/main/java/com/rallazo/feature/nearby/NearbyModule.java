/*
 * Abstract, so Dagger uses only its binding declaration and never creates an instance of it;
 * NearbyViewModelKeyModule marks the same class in the key set.
 */
package com.rallazo.feature.nearby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds LocationGrantViewModel into Hilt's view-model map.
 */
@Module
public abstract class NearbyModule {
    @Binds @IntoMap @ClassKey(LocationGrantViewModel.class) @HiltViewModelMap
    abstract ViewModel bindLocationGrantViewModel(LocationGrantViewModel viewModel);
}
