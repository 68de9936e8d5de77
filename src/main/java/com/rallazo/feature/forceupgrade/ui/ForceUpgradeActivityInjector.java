package com.rallazo.feature.forceupgrade.ui;

/**
 * Injects the members of a ForceUpgradeActivity.
 */
public interface ForceUpgradeActivityInjector
{
	/**
	 * The base activity casts getComponent() to this type, so the component must implement it or
	 * the cast fails.
	 */
	void injectActivity(ForceUpgradeActivity activity);

}
