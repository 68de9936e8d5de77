package com.rallazo.feature.diners.presentation.diners_hub;

import dagger.Module;

/**
 * This module declares no bindings, so installing it adds nothing to the graph.
 */
@Module
public abstract class DinersHubBindingModule
{
}
