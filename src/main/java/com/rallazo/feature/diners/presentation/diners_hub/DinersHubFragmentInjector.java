package com.rallazo.feature.diners.presentation.diners_hub;

/**
 * Injects the members of a DinersHubFragment.
 */
public interface DinersHubFragmentInjector
{
	void injectFragment(DinersHubFragment fragment);

}
