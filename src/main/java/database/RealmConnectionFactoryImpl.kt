package database

import android.app.Application
import migrations.buildMigrations
import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import javax.inject.Singleton

class RealmConnectionFactoryImpl @Inject constructor(
        private val realmConfiguration: RealmConfiguration
) : RealmConnectionFactory {

    /**
     * Each call returns a Realm that the caller must close, as the stores here do through use or
     * close.
     */
    override fun getDatabaseConnection(): Realm {
        val realm = Realm.k1(realmConfiguration)
        realm.G0(/* autoRefresh = */ true)
        return realm
    }

    @Module
    class RealmModule2 {
        @Provides
        @Singleton
        fun provideRealmConnectionFactory(application: Application, dbName: String): RealmConnectionFactory {
            // This runs on every call to this provider, before the configuration below is built.
            Realm.m1(application)
            val realmConfiguration = RealmConfiguration.Builder()
                    .j(dbName)
                    .b(true)
                    .k(32L)
                    .h(buildMigrations())
                    .c()

            return RealmConnectionFactoryImpl(realmConfiguration)
        }
    }
}
