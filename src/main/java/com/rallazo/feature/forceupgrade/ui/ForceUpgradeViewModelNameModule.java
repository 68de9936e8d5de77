package com.rallazo.feature.forceupgrade.ui;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Provides the class name of the force upgrade view model.
 */
@Module
public final class ForceUpgradeViewModelNameModule
{
	@Provides
	public static String provideViewModelClassName()
	{
		// This must match the view model's fully qualified name, so moving or renaming the class
		// requires updating it.
		return "com.rallazo.feature.forceupgrade.ui.ForceUpgradeViewModel";
	}

	/** Marks ForceUpgradeViewModel as one that Hilt's view-model factory builds. */
	@Provides
	@IntoMap
	@ClassKey(ForceUpgradeViewModel.class)
	@HiltViewModelMap.KeySet
	public static Boolean isHiltViewModel() {
		return true;
	}
}
