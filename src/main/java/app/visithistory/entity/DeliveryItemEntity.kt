/*
 * Realm-persisted pairing of one inventory item with one location within a delivery, compared by
 * value, plus an injectable factory receiving the inventory-item and location mappers.
 */
package app.visithistory.entity

import io.realm.RealmObject
import javax.inject.Inject

open class DeliveryItemEntity(
    var inventoryItem: InventoryItemEntity? = null,
    var location: LocationEntity? = null
) : RealmObject() {
    /**
     * Equality delegates to the nested objects' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeliveryItemEntity

        if (inventoryItem != other.inventoryItem) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Example: with inventoryItem null and location hashing to 5, the result is 31 * 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = inventoryItem?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryItemEntity(inventoryItem=$inventoryItem, location=$location)"
    }

    class DeliveryItemFactory @Inject constructor(
        private val inventoryItemMapper: InventoryItemEntity.InventoryItemFactory,
        private val locationEntityMapper: LocationEntity.LocationEntityMapper
    ) {
    }
}
