package com.rallazo.feature.forceupgrade.ui;

/**
 * Injects the members of a ForceUpgradeFragment.
 */
public interface ForceUpgradeFragmentInjector
{
	/**
	 * The base fragment casts getComponent() to this type, so the component must implement it or
	 * the cast fails.
	 */
	void injectFragment(ForceUpgradeFragment fragment);

}
