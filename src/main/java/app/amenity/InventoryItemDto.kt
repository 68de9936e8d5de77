/*
 * Models one inventory item read by Gson into mutable fields and derives app-level views from it.
 * The raw type string is lowercased with Locale.ENGLISH and matched against the private ItemType
 * codes to give either an ItemStatus or an Offer category. Redemption flags and the outlet id come
 * from the nested ExtendedDataDto, with collateral taking precedence for the outlet. Derived
 * properties have no backing fields, so they are recomputed on every access and are left out of
 * Gson mapping, equals and hashCode.
 */
package app.amenity

import app.booking.Offer
import app.inventory.ItemStatus
import com.google.gson.annotations.SerializedName
import java.util.Locale

class InventoryItemDto {
    companion object
    @SerializedName("id")
    var inventoryId: Long = 0L

    /**
     * When the JSON has no "type" key this stays empty. An empty string matches no ItemType code,
     * so serviceType gives UnknownStatus("") and offerCategory gives UNKNOWN.
     */
    @SerializedName("type")
    var itemType: String = ""

    @SerializedName("name")
    var itemName: String? = null

    @SerializedName("locationId")
    var locationId: String? = null

    @SerializedName("extendedData")
    var extendedData: ExtendedDataDto? = null

    @SerializedName("collateral")
    var collateral: Collateral? = null

    @SerializedName("location")
    var location: LocationDto? = null

    @SerializedName("basePrices")
    var basePrices: List<PriceDto>? = null

    /**
     * Maps only the five base codes. Offer codes such as "eat offer" and any unmatched text fall
     * to UnknownStatus, which keeps the original casing, e.g. "Eat Offer".
     */
    val serviceType: ItemStatus
        get() = when (normalizedType) {
            ItemType.LOUNGE.code -> ItemStatus.Hidden
            ItemType.EAT.code -> ItemStatus.Available
            ItemType.REFRESH.code -> ItemStatus.SoldOut
            ItemType.REST.code -> ItemStatus.Expired
            ItemType.UNWIND.code -> ItemStatus.Pending
            else -> ItemStatus.UnknownStatus(itemType)
        }

    /**
     * Covers the offer codes plus spa, retail and dining, and both "retail offer" and "retail"
     * give RETAIL. Base codes such as "lounge" give UNKNOWN, while "Eat Offer" lowercases to "eat
     * offer" and gives EAT.
     */
    val offerCategory: Offer.OfferCategory
        get() = when (normalizedType) {
            ItemType.LOUNGE_OFFER.code -> Offer.OfferCategory.LOUNGE
            ItemType.EAT_OFFER.code -> Offer.OfferCategory.EAT
            ItemType.REFRESH_OFFER.code -> Offer.OfferCategory.REFRESH
            ItemType.REST_OFFER.code -> Offer.OfferCategory.REST
            ItemType.UNWIND_OFFER.code -> Offer.OfferCategory.UNWIND
            ItemType.RETAIL_OFFER.code -> Offer.OfferCategory.RETAIL

            ItemType.SPA.code -> Offer.OfferCategory.SPA
            ItemType.RETAIL.code -> Offer.OfferCategory.RETAIL
            ItemType.DINING.code -> Offer.OfferCategory.DINING

            else -> Offer.OfferCategory.UNKNOWN
        }

    /**
     * True when the redemption type is a subscription access key or redemption instructions.
     */
    val hasRedemptionAccess: Boolean
        get() = extendedData?.redemptionTypeCode?.lowercase(Locale.ENGLISH) == "subscriptionaccesskey" ||
                extendedData?.redemptionTypeCode?.lowercase(Locale.ENGLISH) == "redemptioninstructions"

    /** Item type lowercased for matching against [ItemType] codes */
    private val normalizedType: String
        get() = itemType.lowercase(Locale.ENGLISH)

    /**
     * Uses extendedData.outletId only when collateral or its outletId is null, and returns null if
     * neither source has one.
     */
    fun getOutletId(): Int? {
        collateral?.outletId?.let { return it }
        return extendedData?.outletId
    }

    /**
     * The comparison ignores case. A null extendedData or redemptionTypeCode compares null with
     * the string and gives false.
     */
    val isOfferPlatform: Boolean
        get() = extendedData?.redemptionTypeCode?.lowercase(Locale.ENGLISH) == "offerplatform"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InventoryItemDto) return false

        if (inventoryId != other.inventoryId) return false
        if (itemType != other.itemType) return false
        if (itemName != other.itemName) return false
        if (locationId != other.locationId) return false
        if (extendedData != other.extendedData) return false
        if (collateral != other.collateral) return false
        if (location != other.location) return false
        if (basePrices != other.basePrices) return false

        return true
    }

    /**
     * Uses the same eight fields as equals. Since all of them are var, changing one after the item
     * is stored in a hash-based set or map changes its hash, and the item can no longer be found
     * under it.
     */
    override fun hashCode(): Int {
        var result = inventoryId.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (extendedData?.hashCode() ?: 0)
        result = 31 * result + (collateral?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (basePrices?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "InventoryItemDto(" +
                "id=$inventoryId, " +
                "type=$itemType, " +
                "name=$itemName, " +
                "locationId=$locationId, " +
                "extendedData=$extendedData, " +
                "collateral=$collateral, " +
                "location=$location, " +
                "consumerPrice=$basePrices" +
                ")"
    }

    /**
     * Codes are lowercase because they are compared with normalizedType, so a code containing
     * capitals would never match.
     */
    private enum class ItemType(val code: String) {
        SPA("spa"),
        RETAIL("retail"),
        DINING("dining"),
        LOUNGE_OFFER("lounge offer"),
        EAT_OFFER("eat offer"),
        REFRESH_OFFER("refresh offer"),
        REST_OFFER("rest offer"),
        UNWIND_OFFER("unwind offer"),
        RETAIL_OFFER("retail offer"),

        LOUNGE("lounge"),
        EAT("eat"),
        REFRESH("refresh"),
        REST("rest"),
        UNWIND("unwind")
    }
}
