package com.rallazo.feature.diners.presentation.diners_hub;

/**
 * Injects the members of a DinersHubActivity.
 */
public interface DinersHubActivityInjector
{
	void injectActivity(DinersHubActivity activity);

}
