package com.rallazo.app.ui.lounge_details.cybelia;

import dagger.Module;

/**
 * Declares no bindings, so as written it contributes nothing to the graph.
 */
@Module
public abstract class UserImagesBindingModule {
}
