package app.amenity

import java.util.Locale
import s7.c_2

data class LocationDto(
    @c_2("id")
    val id: String,
    @c_2("parentId")
    val parentId: String?,
    @c_2("type")
    val type: String,
    @c_2("name")
    val name: String,
    @c_2("latitude")
    val latitude: Double?,
    @c_2("longitude")
    val longitude: Double?,
    @c_2("extendedData")
    val extendedData: ExtendedDataDto?,
    @c_2("collateral")
    val collateral: Collateral?,
    @c_2("childLocations")
    val childLocations: List<LocationDto>?,
    @c_2("inventoryItems")
    val inventoryItems: List<InventoryItemDto>?
) {

    /**
     * Uses the collateral value when present and falls back to name when collateral or its value
     * is null.
     */
    val displayName: String
        get() = collateral?.value ?: name

    /**
     * Lowercases with a fixed locale so type matching does not change with the device locale; the
     * Turkish locale, for example, would turn "CITY" into a dotless "cıty".
     */
    private fun lowercaseType(): String {
        return type.lowercase(Locale.ENGLISH)
    }

    fun isAirport(): Boolean{
        return LocationType.AIRPORT.value == lowercaseType()
    }

    fun isCity(): Boolean{
        return LocationType.CITY.value == lowercaseType()
    }

    fun isCountry(): Boolean{
        return LocationType.COUNTRY.value == lowercaseType()
    }

    fun isFerry(): Boolean{
        return LocationType.FERRY.value == lowercaseType()
    }

    fun isRail(): Boolean{
        return LocationType.RAIL.value == lowercaseType()
    }

    fun isTerminal(): Boolean{
        return LocationType.TERMINAL.value == lowercaseType()
    }

    fun isWorld(): Boolean{
        return LocationType.WORLD.value == lowercaseType()
    }

    val isServiceType: Boolean
        get() = (lowercaseType() ==
                LocationType.LOUNGE.value || lowercaseType() ==
                LocationType.EAT.value || lowercaseType() ==
                LocationType.REFRESH.value || lowercaseType() ==
                LocationType.REST.value || lowercaseType() ==
                LocationType.UNWIND.value || lowercaseType() ==
                LocationType.SPA.value || lowercaseType() ==
                LocationType.DINING.value
                || lowercaseType() == LocationType.RETAIL.value)

    /**
     * Only airport, ferry and rail count as hubs; terminal does not.
     */
    val isTransportHub: Boolean
        get() = lowercaseType() == LocationType.AIRPORT.value || lowercaseType() == LocationType.FERRY.value || lowercaseType() == LocationType.RAIL.value


    /**
     * Labels must stay lowercase because they are compared against the lowercased type; an unknown
     * type matches none of the checks.
     */
    enum class LocationType(private val label: String) {
        WORLD("world"),
        COUNTRY("country"),
        CITY("city"),
        AIRPORT("airport"),
        FERRY("ferry"),
        RAIL("rail"),
        TERMINAL("terminal"),
        LOUNGE("lounge"),
        EAT("eat"),
        REFRESH("refresh"),
        REST("rest"),
        UNWIND("unwind"),
        RETAIL("retail"),
        SPA("spa"),
        DINING("dining");

        val value: String
            get() = label
    }
}
