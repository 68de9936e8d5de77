/*
 * Turns a nested tree of location DTOs into flat lists of airports, terminals, lounges, outlets
 * and offers for one LocationData. A private walker descends the tree and passes parent and
 * grandparent nodes down, so each node is mapped with its surrounding context. It writes
 * everything into one MappingResult, and the private DtoToDomainMapper builds each domain object.
 * Order matters: an airport must be stored before its terminals and lounges look it up, and a
 * terminal before the inventory beneath it.
 */
package app.visit

import app.amenity.AmenityType
import app.amenity.InventoryItemDto
import app.amenity.LocationDto
import app.amenity.MediaDto
import app.booking.Offer
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.FacilitySet
import app.inventory.Lounge
import app.inventory.LocationData
import app.inventory.SimpleImage
import app.inventory.Terminal
import app.inventory.VisitOutcome
import app.version.TextHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Both injected mappers are handed to a new DtoToDomainMapper on every buildResult call; the class
 * itself keeps no mapping state between calls.
 */
class LoungeMapper @Inject
constructor(private val inventoryItemExtendedDataMapper: InventoryItemMapper, private val consumerPriceMapper: OfferMapper) {

    fun buildResult(rootLocations: List<LocationDto>): LocationData {
        // A fresh walker, and so a fresh MappingResult, is made per call, so results from earlier
        // calls never leak into this one.
        val dtoMapper = DtoToDomainMapper(inventoryItemExtendedDataMapper, consumerPriceMapper)
        val walker = LocationTreeWalker(dtoMapper)
        walker.walkLocations(rootLocations)
        val result = walker.result
        // Map-backed collections are copied out in insertion order; lounges and offers are passed
        // as the walker's own lists.
        return LocationData(
                result.airports.values.toList(),
                result.terminals.values.toList(),
                result.lounges,
                result.outlets.values.toList(),
                result.offers
        )
    }

    // Holds the accumulated result while recursing; each node's kind decides whether it is stored
    // and which parent/grandparent pair its children receive.
    private class LocationTreeWalker(private val dtoToDomainMapper: DtoToDomainMapper) {
        val result = MappingResult()

        fun walkLocations(locationDto: List<LocationDto>, parent: LocationDto? = null, grandparent: LocationDto? = null) {
            // Checks run in order and the first match wins, so a node that is both a city and a
            // hub is only treated as a city. Service nodes are skipped when they have no parent,
            // e.g. directly under a world or at the root.
            for (location in locationDto) when {
                location.isWorld() -> walkGroupChildren(location)
                location.isCountry() -> walkAirportChildren(location)
                location.isCity() -> addChildren(location, parent)
                location.isTransportHub -> addAirport(location, parent, grandparent)
                location.isTerminal() -> addTerminal(location, parent)
                location.isServiceType && parent != null -> addInventory(location, parent, grandparent)
                else -> {} // just skip
            }
        }

        /**
         * World children restart with no context; country children get the country as parent.
         */
        private fun walkGroupChildren(location: LocationDto) = location.childLocations?.let { walkLocations(it, null, null) }
        private fun walkAirportChildren(location: LocationDto) = location.childLocations?.let { walkLocations(it, location, null) }
        /**
         * Children receive this node as parent and the old parent as grandparent. For a city under
         * a country, its airports see (city, country).
         */
        private fun addChildren(location: LocationDto, parent: LocationDto?) = location.childLocations?.let { walkLocations(it, location, parent) }
        private fun addTerminal(location: LocationDto, parent: LocationDto?) {
            val terminal = createTerminal(location, parent)
            // Terminals are keyed by the terminal id, which is the back-office code, so a later
            // terminal with the same code replaces the earlier value.
            result.terminals[terminal.terminalId] = terminal
            addChildren(location, parent)
        }

        private fun addAirport(location: LocationDto, parent: LocationDto?, grandparent: LocationDto?) {
            // The argument order is (location, grandparent, parent) because mapAirport takes
            // country before city; for a hub under a city under a country, that gives country =
            // grandparent and city = parent.
            val airport = dtoToDomainMapper.mapAirport(location, grandparent, parent)
            result.airports[airport.locationId] = airport
            // The airport is stored before its children are walked, so terminals and lounges under
            // it can find it by id.
            addChildren(location, parent)
        }

        private fun addInventory(location: LocationDto, parent: LocationDto, grandparent: LocationDto?) {
            val inventory = location.inventoryItems ?: emptyList()
            // Keeps items with no extended data or with availability unset; only an explicit false
            // drops an item.
            val available = inventory.filter { it.extendedData?.availableToConsumers != false }
            var foundOfferPlatform = false
            available.forEach {
                if (it.isOfferPlatform) {
                    // The flag is only set when mapOffer returns an offer, i.e. when the item has
                    // extended data with an outlet id.
                    dtoToDomainMapper.mapOffer(location, it)?.let { result.offers.add(it); foundOfferPlatform = true }
                } else if (it.hasRedemptionAccess) {
                    createLounge(location, it, parent, grandparent)?.let { result.lounges.add(it) }
                }
            }

            // Outlets are built only when at least one offer was mapped here, and all available
            // items are passed on, not just the offer items.
            if (foundOfferPlatform) {
                addLoungesForLocation(location, parent, available)
            }
        }

        private fun addLoungesForLocation(location: LocationDto, parent: LocationDto, inventory: List<InventoryItemDto>) {
            var terminal: Terminal? = null
            val portLocationId = if (parent.isTransportHub) {
                terminal = Terminal.newBuilder().setTerminalId("").setAirportCode(parent.extendedData?.iataCode).setPortLocationId(parent.id).build()
                terminal.portLocationId ?: return
            } else {
                terminal = parent.extendedData?.backofficeCode?.let { result.terminals[it] } ?: return
                terminal.portLocationId ?: return
            }

            // Groups items by outlet id, walking the list from its end
            val lastMap = mutableMapOf<Int, MutableList<InventoryItemDto>>()
            // The map keeps insertion order. For items A(outlet 5), B(7), C(5), the reversed walk
            // gives {5: [C, A], 7: [B]}, with outlet 5 first. Items without an outlet id are
            // skipped.
            inventory.asReversed().forEach {
                val offerOutletId = it.getOutletId() ?: return@forEach
                val currentList = lastMap[offerOutletId]
                if (currentList == null) {
                    lastMap[offerOutletId] = mutableListOf(it)
                } else {
                    currentList.add(it)
                }
            }

            lastMap.forEach{
                addOutlet(it.key, portLocationId, it.value, location, terminal)
            }
        }

        private fun addOutlet(offerOutletId: Int, portLocationId: String, value: List<InventoryItemDto>,
                              location: LocationDto, terminal: Terminal?) {
            val outlets = result.outlets
            // Offer ids come from each item's extended offer outlet id, and items lacking one add
            // nothing.
            val extends = value.mapNotNull { it.extendedData?.offerOutletId }
            var outlet = outlets[offerOutletId]
            // The first time an outlet id is seen, it takes its name, hours and directions from
            // this location. Later sightings, even from other locations, only append offer ids and
            // keep the first location's details.
            outlet = if (outlet == null) {
                location.collateral.let {
                    Outlet.newBuilder()
                            .setId(offerOutletId)
                            .setOfferIds(extends)
                            .setPortLocationId(portLocationId)
                            .setName(location.displayName)
                            .setTerminalId(terminal?.terminalId)
                            .setAirportCode(terminal?.airportCode)
                            .setOpeningHours(it?.openingHours)
                            .setOutletDirections(it?.location)
                            .build()
                }
            } else {
                outlet.toBuilder().setOfferIds(outlet.offerIds + extends).build()
            }
            outlets[offerOutletId] = outlet
        }

        private fun createLounge(location: LocationDto, inventoryItem: InventoryItemDto, parent: LocationDto?, grandparent: LocationDto?): Lounge? {
            val (airport: Airport?, terminal: Terminal?) = when {
                // With a hub grandparent, the airport comes from the grandparent, and a terminal
                // is attached only when the parent is a terminal whose back-office code is already
                // stored. With a hub parent there is an airport but no terminal. Any other context
                // gives neither, e.g. a service directly under a city.
                grandparent != null && grandparent.isTransportHub -> {
                    val airport = result.airports[grandparent.id]
                    val terminal = if (parent != null && parent.isTerminal()) {
                        val terminalCode = parent.extendedData?.backofficeCode
                        terminalCode?.let { result.terminals[it] }
                    } else null
                    airport to terminal
                }
                parent != null && parent.isTransportHub -> result.airports[parent.id] to null
                else -> null to null
            }
            return dtoToDomainMapper.mapLounge(location, inventoryItem, airport, terminal)
        }


        private fun createTerminal(location: LocationDto, parent: LocationDto?): Terminal {
            // Looks the airport up by the parent's id, so it is null unless addAirport already
            // stored that parent.
            val airport = parent?.id?.let { result.airports[it] }
            return dtoToDomainMapper.mapTerminal(location, airport)
        }
    }

    // The LinkedHashMaps keep first-insertion order, and writing an existing key replaces the
    // value without moving it. The lists keep every added item, duplicates included.
    class MappingResult {
        val airports: LinkedHashMap<String, Airport> = LinkedHashMap()
        val terminals: LinkedHashMap<String, Terminal> = LinkedHashMap()
        val lounges: MutableList<Lounge> = ArrayList()
        val outlets: LinkedHashMap<Int, Outlet> = LinkedHashMap()
        val offers: MutableList<Offer> = ArrayList()
    }

    private class DtoToDomainMapper(private val inventoryItemExtendedDataMapper: InventoryItemMapper, private val consumerPriceMapper: OfferMapper) {

        /**
         * Search fields hold normalized copies of the display names. Missing coordinates become
         * Double.MAX_VALUE, and the first collateral image, if any, supplies the hero image link.
         */
        fun mapAirport(airport: LocationDto, country: LocationDto?, city: LocationDto?): Airport {
            val extended = airport.extendedData
            val heroImage = airport.collateral?.images?.firstOrNull()?.link
            val builder = Airport.newBuilder()
                    .setLocationId(airport.id)
                    .setDisplayCity(city?.displayName)
                    .setSearchCity(TextHelper.normalize(city?.displayName))
                    .setDisplayCountry(country?.displayName)
                    .setSearchCountry(TextHelper.normalize(country?.displayName))
                    .setDisplayName(airport.displayName)
                    .setSearchName(TextHelper.normalize(airport.displayName))
                    .setLbCountryCode(country?.extendedData?.backofficeCode)
                    .setIsoCountryCode(country?.extendedData?.iso3Code)
                    .setLatitude(airport.latitude ?: Double.MAX_VALUE)
                    .setLongitude(airport.longitude ?: Double.MAX_VALUE)
                    .setHasActiveLounges(true)
                    .setSummary(null)
                    .setPageTitle(null)
                    .setTravelInfo(null)
                    .setParkingInfo(null)
                    .setTransitInfo(null)
                    .setTravelTipInfo(null)
                    .setHeroImage(heroImage)
                    .setWifiInfo(null)
                    .setGrabCode(extended?.grabCode)
                    .setDorvoMex(extended?.dorvoMex ?: false)

            // Kind checks run in order, ferry before rail before airport. Ferries take their code
            // from ferryCode and all others from iataCode, and unknown kinds keep their raw type
            // inside Unrecognized.
            val tst: Airport = when {
                airport.isFerry() -> {
                    builder.setIataCode(extended?.ferryCode)
                            .setType(VisitOutcome.Pending).build()
                }
                airport.isRail() -> {
                    builder.setIataCode(extended?.iataCode)
                            .setType(VisitOutcome.Expired).build()
                }
                airport.isAirport() -> {
                    builder.setIataCode(extended?.iataCode)
                            .setType(VisitOutcome.Allowed).build()
                }
                else -> {
                    builder.setIataCode(extended?.iataCode)
                            .setType(VisitOutcome.Unrecognized(airport.type)).build()
                }
            }
            return tst
        }

        fun mapLounge(loungeData: LocationDto, inventoryItem: InventoryItemDto, airport: Airport?, terminal: Terminal?): Lounge? {
            // The item's back-office code wins over the location's; with neither, no lounge is
            // built and the caller adds nothing.
            val id = inventoryItem.extendedData?.backofficeCode ?: loungeData.extendedData?.backofficeCode ?: return null
            // Base prices the price mapper returns null for are dropped, and missing prices give
            // an empty list.
            val offer = inventoryItem.basePrices?.mapNotNull { consumerPriceMapper.mapOffer(it) } ?: emptyList()
            return Lounge.builder()
                    .setLoungeCode(id)
                    .setExtendedData(inventoryItemExtendedDataMapper.mapInventoryItem(inventoryItem))
                    .setPortLocationId(airport?.locationId)
                    .setAirportId(airport?.iataCode)
                    .setCity(airport?.displayCity)
                    .setName(loungeData.displayName)
                    .setTerminalId(terminal?.terminalId)
                    .setLatitude(loungeData.latitude ?: Double.MAX_VALUE)
                    .setLongitude(loungeData.longitude ?: Double.MAX_VALUE)
                    .setFacilities(buildFacilities(loungeData.collateral?.amenityTypes))
                    .setAdditional(inventoryItem.collateral?.additional)
                    .setLocation(loungeData.collateral?.location)
                    .setConditions(inventoryItem.collateral?.conditions)
                    .setOpeningHours(loungeData.collateral?.openingHours)
                    .setImages(mapNameValues(loungeData.collateral?.images))
                    .setType(inventoryItem.serviceType)
                    .setReady2Order(inventoryItem.collateral?.ready2Order)
                    .setPrices(offer)
                    .setPoiId(loungeData.extendedData?.poiId?.takeUnless { it.isBlank() })
                    .setDisplayOrder(inventoryItem.extendedData?.displayOrder?.toInt() ?: 0)
                    .build()

        }

        fun mapOffer(offerLocationData: LocationDto, offerInventoryData: InventoryItemDto): Offer? {
            // An offer needs extended data with an outlet id, which also becomes the offer id;
            // otherwise null is returned and the item yields no offer.
            val extended = offerInventoryData.extendedData ?: return null
            val offerOutletId = extended.offerOutletId ?: return null
            return Offer.builder()
                    .setId(offerOutletId)
                    .setExtendedData(inventoryItemExtendedDataMapper.mapInventoryItem(offerInventoryData))
                    .setDiscountPercent(offerInventoryData.collateral?.discountPercent ?: 0.0)
                    .setActive(true)
                    .setLastUnpublishedDate(null)
                    .setRedemptionInstructions(offerInventoryData.collateral?.redemptionInstructions.toStringList())
                    .setTermsAndConditions(offerInventoryData.collateral?.conditions.toStringList())
                    .setLongDescription(offerInventoryData.collateral?.longDescription)
                    .setShortDescription(offerInventoryData.collateral?.shortDescription)
                    .setCategory(offerInventoryData.offerCategory)
                    .setType((offerInventoryData.collateral?.typeId ?: -1).toString())
                    .setImages(mapNameValues(offerInventoryData.collateral?.images))
                    .setStartDate(dateReformatter.reformatDate(offerInventoryData.collateral?.startDate))
                    .setEndDate(dateReformatter.reformatDate(offerInventoryData.collateral?.endDate))
                    .setLocationId(offerInventoryData.locationId)
                    .setInventoryItemId(offerInventoryData.inventoryId)
                    .setPoiId(offerLocationData.extendedData?.poiId?.takeUnless { it.isBlank() })
                    .build()
        }

        /**
         * The airport may be null when the terminal's parent was not stored as an airport, leaving
         * its port location id and airport code null.
         */
        fun mapTerminal(terminal: LocationDto, airport: Airport?): Terminal {
            val extended = terminal.extendedData
            val heroImage = terminal.collateral?.images?.firstOrNull()?.link
            return Terminal.newBuilder()
                    .setTerminalCode(extended?.iataTerminal)
                    .setTerminalId(extended?.backofficeCode)
                    .setPortLocationId(airport?.locationId)
                    .setName(terminal.displayName)
                    .setAirportCode(airport?.iataCode)
                    .setHeroImage(heroImage)
                    .setTips(null)
                    .setArrival(null)
                    .setDeparture(null)
                    .setGrabCode(extended?.grabCode)
                    .build()
        }

        /**
         * A null list yields the builder's defaults. Otherwise each flag is true exactly when its
         * amenity occurs in the list at least once.
         */
        fun buildFacilities(list: List<AmenityType>?): FacilitySet {
            return if (list == null) {
                FacilitySet.builder().build()
            } else FacilitySet.builder()
                    .setAirCon(list.contains(AmenityType.AIRCON))
                    .setAlcohol(list.contains(AmenityType.ALCOHOL))
                    .setCnn(list.contains(AmenityType.CNN))
                    .setConference(list.contains(AmenityType.CONF))
                    .setDisabled(list.contains(AmenityType.DISABLE))
                    .setDmc(list.contains(AmenityType.DMC))
                    .setFax(list.contains(AmenityType.FAX))
                    .setFlightInfo(list.contains(AmenityType.FLTINFO))
                    .setInternet(list.contains(AmenityType.INTERNET))
                    .setNews(list.contains(AmenityType.NEWSMAG))
                    .setNoSmoking(list.contains(AmenityType.NOSMOKE))
                    .setNodmc(list.contains(AmenityType.NODMC))
                    .setShower(list.contains(AmenityType.SHOWER))
                    .setRefreshments(list.contains(AmenityType.REFRESH))
                    .setPhone(list.contains(AmenityType.TEL))
                    .setTv(list.contains(AmenityType.TV))
                    .setWifi(list.contains(AmenityType.WIFI)).build()
        }

        /**
         * Wraps a single optional string: null gives an empty list, and "x" gives ["x"].
         */
        private fun String?.toStringList() = if (this != null) listOf(this) else listOf()

        /**
         * Each media entry keeps only its link and alt text; a null list becomes empty.
         */
        private fun mapNameValues(list: List<MediaDto>?): List<SimpleImage> {
            return list?.map { SimpleImage(it.link, it.altText) } ?: emptyList()
        }
    }

    private class DateReformatter {

        // Converts a yyyy-MM-dd date into dd-MM-yyyy, or null when it cannot be parsed
        fun reformatDate(input: String?): String? {
            if (input == null) {
                return null
            }
            // A new formatter is built on every call, so the one shared instance in the companion
            // holds no formatter state between calls.
            val parseDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date: Date
            date = try {
                parseDateFormat.parse(input)
            } catch (e: ParseException) {
                return null
            }

            // The parsed date is printed with the same formatter after changing its pattern; for
            // example "2021-03-09" becomes "09-03-2021".
            parseDateFormat.applyPattern("dd-MM-yyyy")
            return parseDateFormat.format(date)
        }

    }

    companion object {
        /**
         * One reformatter is shared by all mappers in the process; it keeps no fields, so sharing
         * it carries no state between calls.
         */
        private val dateReformatter = DateReformatter()
    }
}
