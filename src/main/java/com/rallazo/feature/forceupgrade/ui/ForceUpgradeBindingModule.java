package com.rallazo.feature.forceupgrade.ui;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Binds ForceUpgradeViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class ForceUpgradeBindingModule
{
	@Binds
	@IntoMap
	@ClassKey(ForceUpgradeViewModel.class)
	@HiltViewModelMap
	abstract ViewModel bindForceUpgradeViewModel(ForceUpgradeViewModel viewModel);
}
