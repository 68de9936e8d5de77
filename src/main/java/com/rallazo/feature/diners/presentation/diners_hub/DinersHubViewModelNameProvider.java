/*
 * Returns the fixed class name from DinersHubViewModelNameModule, checked by
 * checkNotNullFromProvides, which throws if it is null; get() just delegates to the static method.
 */
package com.rallazo.feature.diners.presentation.diners_hub;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view model class name from DinersHubViewModelNameModule.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DinersHubViewModelNameProvider implements Provider
{
	public static String provideViewModelName() {
		return Preconditions.checkNotNullFromProvides(DinersHubViewModelNameModule.provideViewModelClassName());
	}

	@Override
	public String get() {
		return provideViewModelName();
	}
}
