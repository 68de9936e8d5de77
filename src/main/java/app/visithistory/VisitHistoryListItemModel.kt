/*
 * Holds the identifying fields of one visit-history entry, read back through getters and compared
 * field by field. deliveryId has no getter but still takes part in equals, hashCode and toString.
 * As a result, two entries that differ only in delivery id are unequal and usually hash
 * differently.
 */
package app.visithistory

import app.inventory.ItemStatus
import app.inventory.ItemType
import java.util.Date

/**
 * Every field is nullable, and no constructor check enforces that any of them is present.
 */
class VisitHistoryListItemModel(
    private val deliveryId: String?,
    private val visitReference: String?,
    private val itemId: String?,
    private val itemType: ItemType?,
    private val visitDate: Date?,
    private val loungeName: String?,
    private val airportCode: String?,
    private val inventoryType: ItemStatus?
) {
    fun getAirportCode() = airportCode
    fun getInventoryType() = inventoryType
    fun getItemId() = itemId
    fun getItemType() = itemType
    fun getLoungeName() = loungeName
    fun getVisitDate() = visitDate
    fun getVisitReference() = visitReference

    /**
     * Checks the eight fields in constructor order and returns false at the first mismatch. Two
     * null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitHistoryListItemModel) return false

        if (deliveryId != other.deliveryId) return false
        if (visitReference != other.visitReference) return false
        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false
        if (visitDate != other.visitDate) return false
        if (loungeName != other.loungeName) return false
        if (airportCode != other.airportCode) return false
        if (inventoryType != other.inventoryType) return false

        return true
    }

    /**
     * Folds the same eight fields as equals with multiplier 31, using 0 for each null. An entry
     * with all fields null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = deliveryId?.hashCode() ?: 0
        result = 31 * result + (visitReference?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (visitDate?.hashCode() ?: 0)
        result = 31 * result + (loungeName?.hashCode() ?: 0)
        result = 31 * result + (airportCode?.hashCode() ?: 0)
        result = 31 * result + (inventoryType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including deliveryId, which no getter exposes.
     */
    override fun toString(): String {
        return "VisitHistoryListItemModel(deliveryId=$deliveryId, visitReference=$visitReference, itemId=$itemId, itemType=$itemType, visitDate=$visitDate, loungeName=$loungeName, airportCode=$airportCode, inventoryType=$inventoryType)"
    }
}
