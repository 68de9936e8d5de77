/*
 * Dagger bindings for subscriptions storage and network: a singleton Realm factory opens
 * subscriptions.realm at schema version 3, seeds it with subscriptions from the repository and
 * upgrades older files through a chain of two migrations, while the two APIs are created from the
 * shared aggregate Retrofit instance.
 */
package app.subscriptions.di

import android.app.Application
import app.billing.migrations.MoneyMigration
import app.billing.migrations.SubscriptionMigration
import app.catalog.SubscriptionsApi
import app.catalog.SubscriptionsSearchApi
import app.content.migrations.MigrationChain
import database.RealmConnectionFactory
import app.subscription2.SubscriptionRepository
import app.subscriptions.data.SubscriptionsInitialData
import com.rallazo.feature.subscriptions.data.realm.config.SubscriptionsDatabaseModule
import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal abstract class SubscriptionsModule {

    companion object SubscriptionsProviders {

        @Provides
        @Singleton
        fun provideSubscriptionsInitialData(
            subscriptionsSecureStorage: SubscriptionRepository
        ): SubscriptionsInitialData {
            // The lambda runs only when Realm creates the file, so subscriptions are read then,
            // not when this is provided.
            return SubscriptionsInitialData { subscriptionsSecureStorage.getSubscriptions() }
        }

        @Provides
        @Singleton
        @Named("SUBSCRIPTIONS_REALM")
        fun provideSubscriptionsRealm(
            application: Application,
            subscriptionsInitialData: SubscriptionsInitialData,
            @Named("SUBSCRIPTIONS_DB_MIGRATIONS") migrations: RealmMigration
        ): RealmConnectionFactory {
            // Realm must be initialised with the application before any configuration is built.
            Realm.init(application)
            val config = RealmConfiguration.Builder()
                .name("subscriptions.realm")
                .schemaVersion(3)
                .migration(migrations)
                .initialData(subscriptionsInitialData)
                .modules(SubscriptionsDatabaseModule())
                .build()
            // Each factory call opens a Realm instance from the shared config, so callers must
            // close what they get.
            return RealmConnectionFactory { Realm.getInstance(config) }
        }

        @Named("SUBSCRIPTIONS_DB_MIGRATIONS")
        @Provides
        fun provideSubscriptionsMigrations(
            addMoneyEntityMigration: MoneyMigration,
            subscriptionEntityMigration: SubscriptionMigration
        ): RealmMigration {
            // The highest step, 3, matches the schema version configured for the subscriptions
            // Realm.
            return MigrationChain.invoke {
                addMigration(2, addMoneyEntityMigration)
                addMigration(3, subscriptionEntityMigration)
            }
        }

        /**
         * This is not scoped, so each injection creates a new Retrofit proxy; both APIs share the
         * named Retrofit's base URL and converters.
         */
        @Provides
        fun provideSubscriptionsSearchApi(
            @Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit
        ): SubscriptionsSearchApi {
            return retrofit.create(SubscriptionsSearchApi::class.java)
        }

        @Provides
        fun provideSubscriptionsApi(
            @Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit
        ): SubscriptionsApi {
            return retrofit.create(SubscriptionsApi::class.java)
        }
    }
}
