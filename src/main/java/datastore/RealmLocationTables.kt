package datastore

import airport.model.AirportEntity
import airport.model.LoungeEntity
import airport.model.TerminalEntity
import app.booking.Offer
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.LocationData
import app.inventory.Lounge
import app.inventory.Terminal
import app.mapper.BookingMapper
import app.mapper.ItineraryMapper
import app.mapper.SegmentMapper
import app.mapper.SettingsMapper
import app.mapper.VenueMapper
import app.model.offer.OfferEntity
import app.model.offer.OutletEntity
import io.realm.Realm

/**
 * The five location tables of one open [realm], read and written as domain items through the
 * entity mappers.
 */
class RealmLocationTables(
    realm: Realm,
    airportMapper: SegmentMapper,
    terminalMapper: ItineraryMapper,
    loungeMapper: BookingMapper,
    offerMapper: VenueMapper,
    outletMapper: SettingsMapper
) : DataStoreEditor, WritableDataStore {

    private val airports = RealmTable<Airport, AirportEntity>(
        realm, AirportEntity::class.java, airportMapper::toEntity, airportMapper::toDomain
    )
    private val terminals = RealmTable<Terminal, TerminalEntity>(
        realm, TerminalEntity::class.java, terminalMapper::toEntity, terminalMapper::toDomain
    )
    private val lounges = RealmTable<Lounge, LoungeEntity>(
        realm, LoungeEntity::class.java, loungeMapper::toEntity, loungeMapper::toDomain
    )
    private val offers = RealmTable<Offer, OfferEntity>(
        realm, OfferEntity::class.java, offerMapper::toEntity, offerMapper::toDomain
    )
    private val outlets = RealmTable<Outlet, OutletEntity>(
        realm, OutletEntity::class.java, outletMapper::toEntity, outletMapper::toDomain
    )

    override fun airports(): RealmTable<Airport, AirportEntity> = airports

    override fun terminals(): RealmTable<Terminal, TerminalEntity> = terminals

    override fun lounges(): RealmTable<Lounge, LoungeEntity> = lounges

    override fun offers(): RealmTable<Offer, OfferEntity> = offers

    override fun outlets(): RealmTable<Outlet, OutletEntity> = outlets

    /**
     * diningCredits and diningOffers return the same RealmTable objects as offers and outlets.
     * Writes through either interface therefore reach the same two tables.
     */
    override fun diningCredits(): RealmTable<Offer, OfferEntity> = offers

    override fun diningOffers(): RealmTable<Outlet, OutletEntity> = outlets

    /**
     * RealmDataStore.isEmpty looks only at airports, but this checks all five tables. Each check
     * runs its own query to count the rows.
     */
    fun isEmpty(): Boolean =
        airports.isEmpty() && terminals.isEmpty() && lounges.isEmpty() && offers.isEmpty() && outlets.isEmpty()

    /** Every table read at once. */
    fun read(): LocationData =
        LocationData(airports.toList(), terminals.toList(), lounges.toList(), outlets.toList(), offers.toList())

    /** Replaces the content of every table with [locationData]. */
    fun replaceAll(locationData: LocationData) {
        // Each table is emptied before its new items go in, so nothing from earlier data stays.
        // For example, 3 stored airports replaced by 2 leaves 2. An empty list leaves that table
        // empty, since addAll then inserts nothing.
        airports.clear()
        airports.addAll(locationData.airports)
        terminals.clear()
        terminals.addAll(locationData.terminals)
        lounges.clear()
        lounges.addAll(locationData.lounges)
        offers.clear()
        offers.addAll(locationData.offers)
        outlets.clear()
        outlets.addAll(locationData.outlets)
    }

    /**
     * Deletes every entity of the five classes. This must run inside a transaction.
     */
    fun clearAll() {
        airports.clear()
        terminals.clear()
        lounges.clear()
        offers.clear()
        outlets.clear()
    }
}
