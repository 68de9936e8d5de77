package com.rallazo.app.ui.offer_code;

import app.home2.OfferOutletRepository;
import app.offer2.GetEnglishOfferFromInventory;
import dagger.Binds;
import dagger.Module;

/**
 * Modules of the offer code screen's configuration.
 */
public final class OfferCodeConfigModules {

    private OfferCodeConfigModules() {}

    /**
     * The offer code screen's encoding wheels and its offer texts.
     */
    @Module(includes = OfferCodeCredentials.OfferCodeConfigModule.class)
    public abstract static class KeyModule {
        @Binds
        abstract GetEnglishOfferFromInventory bindGetEnglishOfferFromInventory(OfferOutletRepository repository);
    }
}
