package app.data

import airport.model.AirportEntity
import app.inventory.Airport
import app.mapper.SegmentMapper
import database.RealmEntityStore
import repository.AirportQueryService.SearchField
import repository.AirportRepository
import java.util.Locale

/**
 * Airports kept in the local Realm store. Every read is blocking on the caller's thread; findByCode
 * matches the location id, and searchByField matches a substring of the upper-cased search
 * fields (the mapper stores them upper-cased in the default locale) or of the IATA code.
 */
class RealmAirportRepository(
    private val realmService: RealmEntityStore,
    private val mapper: SegmentMapper
) : AirportRepository {

    override fun getAll(): List<Airport> =
        mapper.toDomainList(realmService.findAll(AirportEntity::class.java))

    override fun findByCode(airportCode: String): Airport? =
        realmService.find(AirportEntity::class.java, LOCATION_ID, airportCode)?.let(mapper::toDomain)

    override fun findFirst(): Airport? =
        realmService.findFirst2(AirportEntity::class.java)?.let(mapper::toDomain)

    override fun searchByField(field: SearchField, term: String): List<Airport> =
        mapper.toDomainList(
            realmService.findAllContaining(AirportEntity::class.java, fieldName(field), term.uppercase(Locale.getDefault()))
        )

    override fun contains(item: Airport): Boolean = getAll().contains(item)

    override fun containsAll(list: List<Airport>): Boolean = getAll().containsAll(list)

    override fun clear() {
        realmService.clearEntities(AirportEntity::class.java)
    }

    private fun fieldName(field: SearchField): String = when (field) {
        SearchField.CITY -> "searchCity"
        SearchField.COUNTRY -> "searchCountry"
        SearchField.AIRPORT_NAME -> "searchName"
        SearchField.AIRPORT_CODE -> "iataCode"
    }

    private companion object {
        const val LOCATION_ID = "locationId"
    }
}
