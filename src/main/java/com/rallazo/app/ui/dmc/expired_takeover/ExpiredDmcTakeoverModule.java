package com.rallazo.app.ui.dmc.expired_takeover;

import dagger.Module;

/**
 * Has no bindings or methods; including it adds nothing to a component.
 */
@Module
public abstract class ExpiredDmcTakeoverModule {}
