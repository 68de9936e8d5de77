/*
 * Reads the cached subscriptions from the subscriptions Realm and emits them as one list, without
 * calling the network. The read is deferred until subscription and runs on the scheduler's handler
 * thread. The Realm is closed by `use` once the entities are mapped.
 */
package app.subscriptions

import app.subscription.Subscription
import database.RealmConnectionFactory
import javax.inject.Inject
import javax.inject.Named
import mapping.SubscriptionMapper
import network.ListRequestSource
import io.reactivex.Single
import scheduler.SchedulerExecutor
import subscriptions.data.realm.SubscriptionEntity

class GetStoredSubscriptions @Inject constructor(
    @Named("SUBSCRIPTIONS_REALM") private val realmService: RealmConnectionFactory,
    private val mapper: SubscriptionMapper,
    private val schedulerExecutor: SchedulerExecutor
) : ListRequestSource {

    private fun loadStoredSubscriptions(): List<Subscription> =
        realmService().use {
            val objects = it.where(SubscriptionEntity::class.java).findAll()
            it.copyFromRealm(objects)
            // An empty table gives an empty list, not an error.
            objects.map(mapper::fromEntity)
        }

    /**
     * Each subscription performs a fresh read, reflecting the cache at that moment.
     */
    override fun fetch(): Single<List<Subscription>> =
        Single.fromCallable(::loadStoredSubscriptions)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
}
