/*
 * Maps lounges between domain objects and Realm entities through BookingMapper, and reads them
 * back by field. Writes and findAll run at once on the caller's thread. The field lookups wrap a
 * blocking read in query or in Maybe.fromCallable, so nothing touches the store until someone
 * subscribes. Each list lookup funnels into findIn, which matches one field against any of the
 * values it is given.
 */
package app.data

import airport.model.LoungeEntity
import app.inventory.Airport
import app.inventory.Lounge
import app.mapper.BookingMapper
import database.RealmEntityStore
import io.reactivex.Maybe
import io.reactivex.Observable
import repository.LoungeRepository
import scheduler.SchedulerExecutor

/**
 * Lounges kept in the local Realm store. Reads that return streams query on the handler thread at
 * subscription time; lounges the mapper cannot turn into domain items (no port location) are left
 * out.
 */
class RealmLoungeRepository(
    private val realmService: RealmEntityStore,
    private val mapper: BookingMapper,
    private val schedulerExecutor: SchedulerExecutor
) : LoungeRepository {

    override fun insert(lounge: Lounge) {
        realmService.insertEntity(mapper.toEntity(lounge))
    }

    override fun insertAll(lounges: List<Lounge>) {
        realmService.insertEntities(mapper.toEntityList(lounges))
    }

    override fun clear() {
        realmService.clearEntities(LoungeEntity::class.java)
    }

    /**
     * This read is not deferred, so it blocks whichever thread calls it, unlike the stream lookups
     * below.
     */
    override fun findAll(): List<Lounge> =
        mapper.toDomainList(realmService.findAll(LoungeEntity::class.java))

    override fun findByAirport(airportCode: String): Observable<List<Lounge>> =
        query { findIn(PORT_LOCATION_ID, airportCode) }

    override fun findByTerminal(terminalId: String): Observable<List<Lounge>> =
        query { findIn(TERMINAL_ID, terminalId) }

    override fun findByCode(lightCode: String): Observable<List<Lounge>> =
        query { findIn(LOUNGE_CODE, lightCode) }

    /**
     * Airports with a null locationId are dropped. For example, two airports where only one has an
     * id query just that id. If none has an id, findIn gets no values and the stream emits an
     * empty list without reading the store.
     */
    override fun findByAirports(airports: List<Airport>): Observable<List<Lounge>> =
        query { findIn(PORT_LOCATION_ID, *airports.mapNotNull { it.locationId }.toTypedArray()) }

    override fun findByIds(vararg codes: String): Observable<List<Lounge>> =
        query { findIn(LOUNGE_CODE, *codes) }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, so an unknown code gives
     * an empty Maybe rather than an error.
     */
    override fun findById(id: String): Maybe<Lounge> =
        Maybe.fromCallable<Lounge> {
            realmService.find(LoungeEntity::class.java, LOUNGE_CODE, id)?.let(mapper::toDomain)
        }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    // No values match nothing, so an empty query skips the store
    private fun findIn(field: String, vararg values: String): List<Lounge> =
        if (values.isEmpty()) emptyList()
        else mapper.toDomainList(realmService.findAllIn(LoungeEntity::class.java, field, *values))

    /**
     * fromCallable defers the read until subscription. Both subscribeOn and unsubscribeOn use the
     * handler thread, so the query and its disposal both happen there.
     */
    private fun query(read: () -> List<Lounge>): Observable<List<Lounge>> =
        Observable.fromCallable(read)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private companion object {
        // A lounge's code and its id are both matched against this one field, by findByCode,
        // findByIds and findById.
        const val LOUNGE_CODE = "loungeCode"
        const val PORT_LOCATION_ID = "portLocationId"
        const val TERMINAL_ID = "terminalId"
    }
}
