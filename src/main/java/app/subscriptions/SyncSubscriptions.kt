/*
 * Refreshes the local subscription cache from the remote repository when a profile is stored, and
 * completes without doing anything otherwise. `execute` defers the profile check to subscription
 * time. The network call is subscribed on the worker thread, and a non-empty reply is written into
 * the subscriptions Realm in a transaction on the handler thread. Unlike the cache-first fetch,
 * this always calls the network when a profile exists. It never removes cached entries that are
 * missing from the reply.
 */
package app.subscriptions

import app.catalog.SubscriptionsRepository
import app.subscription.Subscription
import database.RealmConnectionFactory
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import mapping.SubscriptionMapper
import network.ExecutableRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import scheduler.SchedulerExecutor
import storage.ProfileSecureStorage

class SyncSubscriptions @Inject constructor(
    private val subscriptionsRemoteService: SubscriptionsRepository,
    private val profileSecureStorage: ProfileSecureStorage,
    @Named("SUBSCRIPTIONS_REALM") private val realmService: RealmConnectionFactory,
    private val mapper: SubscriptionMapper,
    private val schedulerExecutor: SchedulerExecutor
) : ExecutableRequest {

    // Nothing to sync while no profile is stored
    private fun fetchSubscriptions(): CompletableSource =
        if (profileSecureStorage.getProfile() == null) {
            Completable.complete()
        } else {
            // The request subscribes on the worker thread, and the save below switches to the
            // handler thread.
            subscriptionsRemoteService
                .getSubscriptions()
                .subscribeOn(schedulerExecutor.workerThread)
                .flatMapCompletable(::saveOrComplete)
        }

    private fun saveOrComplete(subscriptions: List<Subscription>) = when {
        // An empty reply completes without opening a Realm, so the existing cache is kept as it
        // is.
        subscriptions.isEmpty() -> Completable.complete()
        else -> saveSubscriptionsAsync(subscriptions)
    }

    private fun saveSubscriptionsAsync(subscriptions: List<Subscription>): Completable =
        Completable.fromCallable { runSaveTransaction(subscriptions) }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private fun runSaveTransaction(subscriptions: List<Subscription>) =
        realmService().use {
            it.executeTransaction { realm -> insertSubscriptions(subscriptions, realm) }
        }

    private fun insertSubscriptions(subscriptions: List<Subscription>, realm: Realm) {
        val data = subscriptions.map(mapper::toEntity)
        // Objects with matching primary keys are updated in place.
        realm.insertOrUpdate(data)
    }

    /**
     * `defer` reads the profile again on every subscription, rather than once when `execute` is
     * called.
     */
    override fun execute(): Completable = Completable.defer(::fetchSubscriptions)
}
