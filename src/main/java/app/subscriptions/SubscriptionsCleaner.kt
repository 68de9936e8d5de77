/*
 * Deletes every stored subscription entity from the subscriptions Realm, returned as a
 * Completable. The delete runs in one transaction on the scheduler's handler thread, and the Realm
 * is closed afterwards.
 */
package app.subscriptions

import database.RealmConnectionFactory
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import network.ClearRequest
import io.reactivex.Completable
import scheduler.SchedulerExecutor
import subscriptions.data.realm.SubscriptionEntity

class SubscriptionsCleaner @Inject constructor(
    @Named("SUBSCRIPTIONS_REALM") private val realmService: RealmConnectionFactory,
    private val schedulerExecutor: SchedulerExecutor
) : ClearRequest {

    /**
     * Nothing is deleted until subscription. An exception from the transaction reaches subscribers
     * as `onError`.
     */
    override fun clear(): Completable =
        Completable.fromCallable { clearRealm() }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private fun clearRealm() {
        realmService().use {
            // `executeTransaction` commits on success and cancels the transaction if the delete
            // throws.
            it.executeTransaction(::deleteAllSubscriptions)
        }
    }

    private fun deleteAllSubscriptions(realm: Realm) {
        realm.delete(SubscriptionEntity::class.java)
    }
}
