package com.rallazo.feature.diners.presentation.diners_hub;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the class name of the diners hub view model.
 */
@Module
public final class DinersHubViewModelNameModule
{
	/**
	 * This must match the view model's fully qualified name, so moving or renaming the class
	 * requires updating it.
	 */
	@Provides
	public static String provideViewModelClassName()
	{
		return "com.rallazo.feature.diners.presentation.diners_hub.DinersHubViewModel";
	}

  /** Marks DinersHubViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(DinersHubViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
