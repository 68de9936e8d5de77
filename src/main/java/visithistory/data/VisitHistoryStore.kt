/*
 * Implements VisitHistoryStoreSource and receives its dependencies through constructor injection:
 * a Realm connection factory, a delivery entity factory, a scheduler executor, a visit-history
 * search service and a key-value store, each kept as a private property.
 */
package visithistory.data

import app.visithistory.entity.DeliveryEntity
import database.RealmConnectionFactory
import javax.inject.Inject
import storage.KeyValueStore
import scheduler.SchedulerExecutor
import visithistory.gateway.VisitHistoryStoreSource
import visithistory.search.VisitHistorySearchService

class VisitHistoryStore @Inject constructor(
        private val realmConnectionFactory: RealmConnectionFactory,
        private val deliveryMapper: DeliveryEntity.DeliveryEntityFactory,
        private val schedulerExecutor: SchedulerExecutor,
        private val visitHistorySearchService: VisitHistorySearchService,
        private val keyValueStore: KeyValueStore
) : VisitHistoryStoreSource {
}
