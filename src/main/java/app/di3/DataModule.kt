/*
 * Binds data-layer interfaces to their implementations. Most methods return their parameter
 * unchanged, so Dagger itself constructs the implementation and exposes it under the interface
 * type. The FAQ repository is the exception: it is built here over the bundled raw faqs resource.
 * Only the ProfileSource and SyncService bindings are singletons; every other binding is created
 * again for each injection.
 */
package app.di3

import android.app.Application
import app.auth4.SessionStore
import app.auth4.UserSessionStore
import app.data.RealmContactUsRepository
import app.faq.data.FaqRepository
import app.faq.source.JsonFaqRepository
import app.faq.source.ResourceStreamSource
import app.sync2.LocationDataFetcher
import app.sync2.LocationSyncStrategy
import app.sync2.ProfileSource
import app.sync2.SyncManager
import app.sync2.SyncService
import app.sync2.Syncable
import com.rallazo.app.ui.help.ContactUsUseCase
import com.rallazo.app.ui.help.GetContactUsUseCase
import com.rallazo3.R
import dagger.Module
import datastore.DataStore
import datastore.RealmDataStore
import datastore.RealmUpdateFileStorage
import datastore.UpdateFileStorage
import dagger.Provides
import javax.inject.Singleton
import repository.LocationRepository

@Module
class DataModule {

    /**
     * A new ResourceStreamSource and JsonFaqRepository are created on every injection, each
     * holding the Application and the raw faqs resource id.
     */
    @Provides
    fun provideFaqRepository(context: Application): FaqRepository =
        JsonFaqRepository(ResourceStreamSource(context, R.raw.faqs))

    @Provides
    fun provideHelpDataSource(localDataSource: GetContactUsUseCase): ContactUsUseCase = localDataSource

    @Provides
    fun provideContactUsDataSource(store: RealmContactUsRepository): LocationRepository = store

    @Provides
    fun provideSyncStrategy(loginSyncStrategy: LocationSyncStrategy): Syncable {
        return loginSyncStrategy
    }

    /**
     * The scope applies to the ProfileSource binding only. Code that injects LocationDataFetcher
     * directly can receive a different instance unless that class carries its own scope.
     */
    @Singleton
    @Provides
    fun provideLocationService(cacheableLocationService: LocationDataFetcher): ProfileSource {
        return cacheableLocationService
    }

    @Provides
    fun provideDataStore(dataStore: RealmDataStore): DataStore = dataStore

    @Provides
    fun provideUpdateFileStorage(updateFileStorage: RealmUpdateFileStorage): UpdateFileStorage = updateFileStorage

    @Provides
    fun provideSessionStore(sessionStore: UserSessionStore): SessionStore = sessionStore

    /**
     * All SyncService users share one SyncManager for the component's lifetime. Injecting
     * SyncManager by its own type is governed by that class's own scope instead.
     */
    @Singleton
    @Provides
    fun provideSyncService(syncService: SyncManager): SyncService =
        syncService
}
