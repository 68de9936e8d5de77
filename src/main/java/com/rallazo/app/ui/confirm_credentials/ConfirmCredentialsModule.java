package com.rallazo.app.ui.confirm_credentials;

import dagger.Module;

/**
 * Holds no bindings; as written it contributes nothing to the graph.
 */
@Module
public abstract class ConfirmCredentialsModule {
}
