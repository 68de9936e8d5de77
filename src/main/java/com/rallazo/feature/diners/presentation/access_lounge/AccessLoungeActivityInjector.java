package com.rallazo.feature.diners.presentation.access_lounge;

/**
 * Injects the members of an AccessLoungeActivity.
 */
public interface AccessLoungeActivityInjector
{
	/**
	 * The base activity casts getComponent() to this type, so the component must implement it or
	 * the cast fails.
	 */
	void injectActivity(AccessLoungeActivity activity);

}
