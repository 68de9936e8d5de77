/*
 * Dagger Provider whose String is the base URL returned by NetworkModule3's base-URL method, not
 * any user value. Having no dependencies, each get() calls that method again, and a null result
 * throws.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIdProvider implements Provider {
    private final NetworkModule3 module;

    public UserIdProvider(NetworkModule3 networkModule) {
        this.module = networkModule;
    }

    @Override
    public Object get() {
        return provideUserId(this.module);
    }

    public static String provideUserId(NetworkModule3 networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideApigeeBaseUrl());
    }
}
