package com.rallazo.app.ui.account_deletion;

import dagger.Module;

/**
 * Declares no bindings; the module is empty.
 */
@Module
public abstract class AccountDeletionBindingModule {
}
