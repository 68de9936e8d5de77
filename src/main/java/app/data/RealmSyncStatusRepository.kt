package app.data

import app.mapper.PriceMapper
import app.offer.OfferCode
import database.RealmEntityStore
import io.reactivex.Observable
import io.reactivex.Single
import offers.OfferCodeEntity
import repository.CardRepository
import javax.inject.Inject

/**
 * The offer codes the member generated, kept in Realm with their sync status.
 */
class RealmSyncStatusRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val mapper: PriceMapper
) : CardRepository {

    override fun insert(item: OfferCode) {
        realmService.insertEntity(mapper.toEntity(item))
    }

    override fun insertAll(items: List<OfferCode>) {
        realmService.insertEntities(items.map(mapper::toEntity))
    }

    override fun clear() {
        realmService.clearEntities(OfferCodeEntity::class.java)
    }

    /** Newest first: a code made again for an offer comes before the expired one it replaced. */
    override fun getAll(): List<OfferCode> =
        mapper.toDomainList(realmService.findAll(OfferCodeEntity::class.java)).sortedByDescending { it.generatedTime }

    /** A code saved again (its sync status) replaces the entry of its token rather than joining it. */
    override fun save(item: OfferCode) {
        realmService.deleteEntity(OfferCodeEntity::class.java, "tokenId", item.token.tokenId)
        insert(item)
    }

    override fun findAll(): List<OfferCode> = getAll()

    override fun observeAll(): Single<List<OfferCode>> = Single.fromCallable { getAll() }

    /** A code belongs to an outlet, not to an airport or terminal, so none is found by them. */
    override fun findByAirport(airportCode: String): Observable<List<OfferCode>> = Observable.just(emptyList())

    override fun findByTerminal(terminalId: String): Observable<List<OfferCode>> = Observable.just(emptyList())
}
