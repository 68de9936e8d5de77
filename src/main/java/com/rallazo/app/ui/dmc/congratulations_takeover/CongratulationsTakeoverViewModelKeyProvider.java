/*
 * Exposes the congratulations view model's class-name string as a Provider.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CongratulationsTakeoverViewModelKeyProvider implements Provider<String> {
	@Override
	public String get() {
		return getViewModelClassName();
	}

	public static String getViewModelClassName() {
		// checkNotNullFromProvides throws if the @Provides method returns null, which the constant
		// returned there rules out.
		return Preconditions.checkNotNullFromProvides(CongratulationsTakeoverViewModelModule.provideViewModelName());
	}
}
