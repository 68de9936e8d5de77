/*
 * Emits the subscription list, reading the local Realm cache first and calling the remote
 * repository only when the cache is empty. `execute` starts the chain: the cache read runs on the
 * scheduler's handler thread, then `fetchIfEmpty` picks either the cached list or a network fetch.
 * A fetched list is written back to the Realm inside a transaction on that same thread before it
 * is emitted. Each Realm access opens its own instance, which `use` closes afterwards.
 */
package app.subscriptions

import app.catalog.SubscriptionsRepository
import app.subscription.Subscription
import database.RealmConnectionFactory
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import mapping.SubscriptionMapper
import network.ExecutableListRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import scheduler.SchedulerExecutor
import subscriptions.data.realm.SubscriptionEntity

class FetchSubscriptions @Inject constructor(
    private val subscriptionsRemoteService: SubscriptionsRepository,
    @Named("SUBSCRIPTIONS_REALM") private val realmService: RealmConnectionFactory,
    private val mapper: SubscriptionMapper,
    private val schedulerExecutor: SchedulerExecutor
) : ExecutableListRequest {

    private fun loadStoredSubscriptions(): List<Subscription> =
        realmService().use {
            val objects = it.where(SubscriptionEntity::class.java).findAll()
            it.copyFromRealm(objects)
            // Entities are mapped while the Realm is still open, before `use` closes it.
            objects.map(mapper::fromEntity)
        }

    // Falls back to the remote service only when nothing is cached yet
    private fun fetchIfEmpty(storedSubscriptions: List<Subscription>): SingleSource<List<Subscription>> =
        when {
            // A non-empty cache is returned as is, so remote changes are not picked up here. An
            // empty remote reply is saved and emitted as an empty list.
            storedSubscriptions.isEmpty() ->
                subscriptionsRemoteService
                    .getSubscriptions()
                    .flatMap(::saveFetchedSubscriptions)
            else -> Single.just(storedSubscriptions)
        }

    /**
     * The write is subscribed on the handler thread, whatever thread the network reply arrives on.
     */
    private fun saveFetchedSubscriptions(subscriptionsResponse: List<Subscription>): SingleSource<List<Subscription>> =
        cacheSubscriptionsAsync(subscriptionsResponse)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private fun cacheSubscriptionsAsync(subscriptionsResponse: List<Subscription>): Single<List<Subscription>> =
        Single.fromCallable { runCacheTransaction(subscriptionsResponse) }

    private fun runCacheTransaction(subscriptionsResponse: List<Subscription>): List<Subscription> {
        realmService().use {
            it.executeTransaction { realm -> insertResponse(subscriptionsResponse, realm) }
        }
        // Returns the list it was given, so subscribers receive the network data rather than
        // entities read back from the Realm.
        return subscriptionsResponse
    }

    private fun insertResponse(subscriptionsResponse: List<Subscription>, realm: Realm) {
        val data = subscriptionsResponse.map(mapper::toEntity)
        // `insertOrUpdate` overwrites objects whose primary key already exists instead of adding
        // duplicates.
        realm.insertOrUpdate(data)
    }

    /**
     * `fromCallable` defers the cache read until subscription, so each subscription reads the
     * cache again.
     */
    override fun execute(): Single<List<Subscription>> =
        Single
            .fromCallable(::loadStoredSubscriptions)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
            .flatMap(::fetchIfEmpty)
}
