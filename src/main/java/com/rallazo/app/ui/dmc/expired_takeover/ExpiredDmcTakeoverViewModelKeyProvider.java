/*
 * Exposes the expired takeover view model's class-name string as a Provider.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ExpiredDmcTakeoverViewModelKeyProvider implements Provider<String> {
	@Override
	public String get() {
		return getViewModelClassName();
	}

	public static String getViewModelClassName() {
		// Throws if the provided name is null, which the constant returned here rules out.
		return Preconditions.checkNotNullFromProvides(ExpiredDmcTakeoverViewModelModule.provideViewModelName());
	}
}
