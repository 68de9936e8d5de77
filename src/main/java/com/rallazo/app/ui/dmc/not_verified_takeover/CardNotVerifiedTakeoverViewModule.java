package com.rallazo.app.ui.dmc.not_verified_takeover;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
public abstract class CardNotVerifiedTakeoverViewModule {
}
