package app.data

import app.booking.OfferSet
import app.mapper.GroupMapper
import app.model.offer.OfferSetEntity
import app.model.offer.OutletEntity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import database.RealmEntityStore
import io.reactivex.Observable
import repository.OfferRepository
import scheduler.SchedulerExecutor
import javax.inject.Inject

/**
 * Offer sets kept in the local Realm store. A set names offers only by id, and an offer is tied
 * to an airport or terminal only through the outlets that list it, so findByAirport and
 * findByTerminal read those outlets first and return the sets holding any of their offers.
 * Streams query on the handler thread at subscription time.
 */
class RealmOfferSetRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val mapper: GroupMapper,
    private val schedulerExecutor: SchedulerExecutor
) : OfferRepository {

    // GroupMapper.toDomain builds the entity from the domain set
    override fun insert(item: OfferSet) {
        realmService.insertEntity(mapper.toDomain(item))
    }

    override fun insertAll(items: List<OfferSet>) {
        realmService.insertEntities(items.map(mapper::toDomain))
    }

    override fun clear() {
        realmService.clearEntities(OfferSetEntity::class.java)
    }

    override fun findAll(): List<OfferSet> =
        realmService.findAll(OfferSetEntity::class.java).map(::toOfferSet)

    override fun findByAirport(airportCode: String): Observable<List<OfferSet>> =
        query { findByOutlets(PORT_LOCATION_ID, airportCode) }

    override fun findByTerminal(terminalId: String): Observable<List<OfferSet>> =
        query { findByOutlets(TERMINAL_ID, terminalId) }

    // The sets holding any offer listed by the outlets whose field holds the value
    private fun findByOutlets(field: String, value: String): List<OfferSet> {
        val offerIds = realmService.findAllIn(OutletEntity::class.java, field, value)
            .flatMap { outlet -> outlet.offers.orEmpty().map { it.mRealmInt } }
            .toSet()
        // No offers match no set, so an empty id set skips the store
        if (offerIds.isEmpty()) return emptyList()
        return realmService.findAll(OfferSetEntity::class.java)
            .filter { set -> set.offerSetOffers.orEmpty().any { it.`realmGet$offerId`() in offerIds } }
            .map(::toOfferSet)
    }

    /**
     * OfferSet and OfferSetOffer have no constructor arguments or setters (they are read from
     * JSON), so the stored values are handed to Gson under the models' own field names. A set
     * stored without offers gets an empty list, since OfferSet.equals reads offers directly.
     */
    private fun toOfferSet(entity: OfferSetEntity): OfferSet {
        val offers = JsonArray()
        entity.offerSetOffers.orEmpty().forEach { offer ->
            offers.add(JsonObject().apply {
                addProperty(OFFER_ID, offer.`realmGet$offerId`())
                addProperty(OFFER_ACTIVE, offer.`realmGet$isOfferActive`())
            })
        }
        val json = JsonObject().apply {
            addProperty(ID, entity.`realmGet$id`())
            addProperty(ACTIVE, entity.`realmGet$isActive`())
            addProperty(NAME, entity.`realmGet$name`())
            add(OFFERS, offers)
        }
        return GSON.fromJson(json, OfferSet::class.java)
    }

    private fun query(read: () -> List<OfferSet>): Observable<List<OfferSet>> =
        Observable.fromCallable(read)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private companion object {
        val GSON = Gson()
        const val ID = "id"
        const val ACTIVE = "active"
        const val NAME = "name"
        const val OFFERS = "offers"
        const val OFFER_ID = "offerId"
        const val OFFER_ACTIVE = "offerActive"
        const val PORT_LOCATION_ID = "portLocationId"
        const val TERMINAL_ID = "terminalId"
    }
}
