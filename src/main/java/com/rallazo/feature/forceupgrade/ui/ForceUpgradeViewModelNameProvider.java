/*
 * Returns the fixed class name from ForceUpgradeViewModelNameModule through
 * checkNotNullFromProvides, which throws on null; get() delegates to the static method and returns
 * it as Object.
 */
package com.rallazo.feature.forceupgrade.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view model class name from ForceUpgradeViewModelNameModule.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ForceUpgradeViewModelNameProvider implements Provider
{
	public static String provideViewModelName() {
		return Preconditions.checkNotNullFromProvides(ForceUpgradeViewModelNameModule.provideViewModelClassName());
	}

	@Override
	public Object get() {
		return provideViewModelName();
	}
}
