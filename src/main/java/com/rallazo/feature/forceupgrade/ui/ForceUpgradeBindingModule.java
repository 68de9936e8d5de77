package com.rallazo.feature.forceupgrade.ui;

import dagger.Module;

/**
 * This module declares no bindings, so installing it adds nothing to the graph.
 */
@Module
public abstract class ForceUpgradeBindingModule
{
}
