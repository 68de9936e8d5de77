package com.rallazo.app.ui.offer_code;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
public abstract class OfferCodeModule {
}
