package com.rallazo.app.ui.offer_code;

import dagger.Module;

/**
 * Modules of the offer code screen's configuration.
 */
public final class OfferCodeConfigModules {

    private OfferCodeConfigModules() {}

    /**
     * Declares no bindings yet: nothing that FeatureSubcomponent builds needs one from it.
     */
    @Module
    public abstract static class KeyModule {}
}
