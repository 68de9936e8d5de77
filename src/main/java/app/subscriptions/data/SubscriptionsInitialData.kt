package app.subscriptions.data

import airport.model.MoneyEntity
import app.subscription.Subscription
import io.realm.Realm
import mapping.SubscriptionMapper

/**
 * The first contents of the subscriptions database: the subscriptions kept in secure storage, read
 * when the database is created and written as entities.
 */
class SubscriptionsInitialData(
    private val storedSubscriptions: () -> List<Subscription>
) : Realm.Transaction {

    private val mapper = SubscriptionMapper(MoneyEntity.MoneyMapper())

    override fun execute(realm: Realm) {
        realm.insertOrUpdate(storedSubscriptions().map(mapper::toEntity))
    }
}
