/*
 * Maps one location record from JSON through Gson's SerializedName keys, and nests further records
 * in childLocations to form a tree, with parentId as the back reference. Each classification check
 * lowercases the raw type string and compares it to a label in the nested LocationType enum. An
 * unknown type string fails every check rather than throwing.
 */
package app.amenity

import java.util.Locale
import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("extendedData")
    val extendedData: ExtendedDataDto?,
    @SerializedName("collateral")
    val collateral: Collateral?,
    @SerializedName("childLocations")
    val childLocations: List<LocationDto>?,
    @SerializedName("inventoryItems")
    val inventoryItems: List<InventoryItemDto>?
) {

    /**
     * Uses the collateral value when there is one, and otherwise falls back to the always-present
     * name.
     */
    val displayName: String
        get() = collateral?.value ?: name

    /**
     * Locale.ENGLISH keeps the result the same whatever the device locale is; for example,
     * "AIRPORT" always becomes "airport".
     */
    private fun lowercaseType(): String {
        return type.lowercase(Locale.ENGLISH)
    }

    /**
     * Matching ignores case because the enum labels are all lowercase, so "Airport" and "AIRPORT"
     * both return true.
     */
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

    /**
     * True for any of the eight amenity labels; geographic and transport types such as "city" or
     * "rail" return false.
     */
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
     * Only airport, ferry and rail count as hubs; "terminal" returns false here even though
     * isTerminal recognises it.
     */
    val isTransportHub: Boolean
        get() = lowercaseType() == LocationType.AIRPORT.value || lowercaseType() == LocationType.FERRY.value || lowercaseType() == LocationType.RAIL.value


    /**
     * Every label must stay lowercase, because each one is compared against lowercaseType().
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
