package com.rallazo.app.ui.quarovan.details.dutyfree;

import dagger.Module;

/**
 * Declares no bindings yet: nothing that FeatureSubcomponent builds needs one from it.
 */
@Module
public abstract class DutyFreeModule {}
