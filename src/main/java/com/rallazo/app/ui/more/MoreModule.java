package com.rallazo.app.ui.more;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
public abstract class MoreModule {
}
