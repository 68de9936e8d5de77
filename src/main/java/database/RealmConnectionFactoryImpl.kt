/*
 * Hands out Realm connections that share one configuration, built once in the Dagger module with
 * the injected dbName, schema version 32 and the migration chain from buildMigrations. Every
 * getDatabaseConnection call turns on auto-refresh, and the caller must close the returned
 * instance.
 */
package database

import android.app.Application
import app.content.migrations.buildMigrations
import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import javax.inject.Singleton

class RealmConnectionFactoryImpl @Inject constructor(
        private val realmConfiguration: RealmConfiguration
) : RealmConnectionFactory {

    override fun getDatabaseConnection(): Realm {
        val realm = Realm.getInstance(realmConfiguration)
        realm.setAutoRefresh(/* autoRefresh = */ true)
        return realm
    }

    @Module
    class RealmModule2 {
        @Provides
        @Singleton
        fun provideRealmConnectionFactory(application: Application, dbName: String): RealmConnectionFactory {
            Realm.init(application)
            val realmConfiguration = RealmConfiguration.Builder()
                    .name(dbName)
                    .schemaVersion(32L)
                    .migration(buildMigrations())
                    .build()

            return RealmConnectionFactoryImpl(realmConfiguration)
        }
    }
}
