package app.di;

import android.app.Application;

import database.RealmConnectionFactory;

import bn.b_2;

import javax.inject.Provider;

public final class ApplicationConfigProvider implements Provider {
    /**
     * Delegates to FeatureFlags.Companion and passes the resulting factory through b_2.c.
     */
    public static RealmConnectionFactory provide(Application context) {
        return b_2.c(
                FeatureFlags.Companion.provideRealmConnectionFactory(context)
        );
    }
}
