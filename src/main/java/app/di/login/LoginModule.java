package app.di.login;

import dagger.Module;

/**
 * Dagger module with no bindings. Being abstract, it is never instantiated.
 */
@Module
abstract public class LoginModule {
}
