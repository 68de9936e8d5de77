package app.data

import app.booking.Outlet
import app.mapper.SettingsMapper
import app.model.offer.OutletEntity
import database.RealmEntityStore
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import repository.AccessRepository
import scheduler.SchedulerExecutor

/**
 * Offer outlets kept in the local Realm store. Airports are matched on the port location id, and
 * findByCodes takes several of them. Streams query on the handler thread at subscription time;
 * outlets without a port location are left out.
 */
class RealmOfferRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val mapper: SettingsMapper,
    private val schedulerExecutor: SchedulerExecutor
) : AccessRepository {

    override fun insert(item: Outlet) {
        realmService.insertEntity(mapper.toEntity(item))
    }

    override fun insertAll(items: List<Outlet>) {
        realmService.insertEntities(mapper.toEntityList(items))
    }

    override fun clear() {
        realmService.clearEntities(OutletEntity::class.java)
    }

    override fun findAll(): List<Outlet> =
        mapper.toDomainList(realmService.findAll(OutletEntity::class.java))

    override fun findByAirport(airportCode: String): Observable<List<Outlet>> =
        query { findIn(PORT_LOCATION_ID, airportCode) }

    override fun findByTerminal(terminalId: String): Observable<List<Outlet>> =
        query { findIn(TERMINAL_ID, terminalId) }

    override fun findByCodes(vararg transitionState: String): Observable<List<Outlet>> =
        query { findIn(PORT_LOCATION_ID, *transitionState) }

    override fun findById(outletId: Int): Outlet? =
        realmService.findAll(OutletEntity::class.java, ID, outletId)?.let(mapper::toDomain)

    override fun getById(outletId: Int): Outlet? = findById(outletId)

    // Emits the outlet, or completes empty when none is stored under the id
    override fun observeById(id: Int): Observable<Outlet> =
        Maybe.fromCallable<Outlet> { findById(id) }
            .toObservable()
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    // No values match nothing, so an empty query skips the store
    private fun findIn(field: String, vararg values: String): List<Outlet> =
        if (values.isEmpty()) emptyList()
        else mapper.toDomainList(realmService.findAllIn(OutletEntity::class.java, field, *values))

    private fun query(read: () -> List<Outlet>): Observable<List<Outlet>> =
        Observable.fromCallable(read)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private companion object {
        const val ID = "id"
        const val PORT_LOCATION_ID = "portLocationId"
        const val TERMINAL_ID = "terminalId"
    }
}
