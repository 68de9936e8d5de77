/*
 * Implements VisitHistoryGateway with dependencies supplied by constructor injection: a Realm
 * connection factory, a delivery entity factory, a visit-history mapper and a scheduler executor,
 * each held as a private property.
 */
package visithistory.data

import app.visithistory.entity.DeliveryEntity
import database.RealmConnectionFactory
import javax.inject.Inject
import scheduler.SchedulerExecutor
import visithistory.gateway.VisitHistoryGateway
import app.mapper.VisitHistoryMapper

class VisitHistoryRepository @Inject constructor(
        private val realmConnectionFactory: RealmConnectionFactory,
        private val deliverMapper: DeliveryEntity.DeliveryEntityFactory,
        private val visitHistoryMapper: VisitHistoryMapper,
        private val schedulerExecutor: SchedulerExecutor

) : VisitHistoryGateway {
}
