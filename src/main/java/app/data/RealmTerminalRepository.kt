package app.data

import airport.model.TerminalEntity
import app.inventory.Terminal
import app.mapper.ItineraryMapper
import database.RealmEntityStore
import io.reactivex.Observable
import repository.TerminalRepository
import scheduler.SchedulerExecutor

/**
 * Terminals kept in the local Realm store. Airports are matched on the port location id and a
 * terminal's code is its terminal id (the id lounges and outlets refer to it by). Streams query on
 * the handler thread at subscription time; terminals without a port location are left out.
 */
class RealmTerminalRepository(
    private val realmService: RealmEntityStore,
    private val mapper: ItineraryMapper,
    private val schedulerExecutor: SchedulerExecutor
) : TerminalRepository {

    override fun insert(item: Terminal) {
        realmService.insertEntity(mapper.toEntity(item))
    }

    override fun insertAll(items: List<Terminal>) {
        realmService.insertEntities(mapper.toEntityList(items))
    }

    override fun clear() {
        realmService.clearEntities(TerminalEntity::class.java)
    }

    override fun findAll(): List<Terminal> =
        mapper.toDomainList(realmService.findAll(TerminalEntity::class.java))

    override fun findByAirport(airportCode: String): Observable<List<Terminal>> =
        query { findIn(PORT_LOCATION_ID, airportCode) }

    override fun findByTerminal(terminalId: String): Observable<List<Terminal>> =
        query { findIn(TERMINAL_ID, terminalId) }

    override fun findByCode(code: String): Terminal? =
        realmService.find(TerminalEntity::class.java, TERMINAL_ID, code)?.let(mapper::toDomain)

    override fun observeByCode(id: String): Observable<List<Terminal>> =
        query { findIn(TERMINAL_ID, id) }

    private fun findIn(field: String, value: String): List<Terminal> =
        mapper.toDomainList(realmService.findAllIn(TerminalEntity::class.java, field, value))

    private fun query(read: () -> List<Terminal>): Observable<List<Terminal>> =
        Observable.fromCallable(read)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private companion object {
        const val PORT_LOCATION_ID = "portLocationId"
        const val TERMINAL_ID = "terminalId"
    }
}
