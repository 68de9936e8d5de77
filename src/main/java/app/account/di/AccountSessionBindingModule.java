package app.account.di;

import dagger.Module;

/**
 * Declares no bindings of its own.
 */
@Module
public abstract class AccountSessionBindingModule {
}
