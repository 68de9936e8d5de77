/*
 * Dagger Provider that returns DatabaseModule's Realm file name. It has no dependencies and asks
 * the module again on every get().
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmFileNameProvider implements Provider {
    private final DatabaseModule module;

    public RealmFileNameProvider(DatabaseModule databaseModule) {
        this.module = databaseModule;
    }

    @Override
    public Object get() {
        return provideRealmFileName(this.module);
    }

    public static String provideRealmFileName(DatabaseModule databaseModule) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideRealmFileName());
    }
}
