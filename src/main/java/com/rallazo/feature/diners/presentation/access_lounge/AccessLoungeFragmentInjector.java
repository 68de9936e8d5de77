package com.rallazo.feature.diners.presentation.access_lounge;

/**
 * Injects the members of an AccessLoungeFragment.
 */
public interface AccessLoungeFragmentInjector
{
	/**
	 * The base fragment casts getComponent() to this type, so the component must implement it or
	 * the cast fails.
	 */
	void injectFragment(AccessLoungeFragment fragment);

}
