package app.data

import app.booking.Offer
import app.mapper.VenueMapper
import app.model.offer.OfferEntity
import app.model.offer.OutletEntity
import database.RealmEntityStore
import io.reactivex.Observable
import repository.BenefitRepository
import scheduler.SchedulerExecutor

/**
 * Offers kept in the local Realm store. An offer is tied to an airport or terminal only through
 * the outlets that list its id, so findByAirport and findByTerminal read those outlets first.
 * Streams query on the handler thread at subscription time.
 */
class RealmBenefitRepository(
    private val realmService: RealmEntityStore,
    private val mapper: VenueMapper,
    private val schedulerExecutor: SchedulerExecutor
) : BenefitRepository {

    override fun insert(item: Offer) {
        realmService.insertEntity(mapper.toEntity(item))
    }

    override fun insertAll(items: List<Offer>) {
        realmService.insertEntities(mapper.toEntityList(items))
    }

    override fun clear() {
        realmService.clearEntities(OfferEntity::class.java)
    }

    override fun findAll(): List<Offer> =
        mapper.toDomainList(realmService.findAll(OfferEntity::class.java))

    override fun findByAirport(airportCode: String): Observable<List<Offer>> =
        query { findByOutlets(PORT_LOCATION_ID, airportCode) }

    override fun findByTerminal(terminalId: String): Observable<List<Offer>> =
        query { findByOutlets(TERMINAL_ID, terminalId) }

    override fun findByIds(outletIds: List<Int>): Observable<List<Offer>> =
        query { findIn(outletIds) }

    override fun findById(id: Int?): Offer? =
        id?.let { realmService.findAll(OfferEntity::class.java, ID, it) }?.let(mapper::toDomain)

    // The offers listed by the outlets whose field holds the value
    private fun findByOutlets(field: String, value: String): List<Offer> =
        findIn(realmService.findAllIn(OutletEntity::class.java, field, value)
            .flatMap { outlet -> outlet.offers.orEmpty().map { it.mRealmInt } }
            .distinct())

    // No ids match nothing, so an empty query skips the store
    private fun findIn(ids: List<Int>): List<Offer> =
        if (ids.isEmpty()) emptyList()
        else mapper.toDomainList(realmService.findAllByIds(OfferEntity::class.java, ID, ids.toTypedArray()))

    private fun query(read: () -> List<Offer>): Observable<List<Offer>> =
        Observable.fromCallable(read)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private companion object {
        const val ID = "id"
        const val PORT_LOCATION_ID = "portLocationId"
        const val TERMINAL_ID = "terminalId"
    }
}
