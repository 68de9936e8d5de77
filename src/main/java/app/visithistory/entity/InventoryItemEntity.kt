/*
 * Realm-persisted inventory item with id, type, location id, name and nested extended data;
 * equality, hashing and toString cover all five fields, and a nested injectable factory receives
 * the extended-data factory.
 */
package app.visithistory.entity

import io.realm.RealmObject
import javax.inject.Inject

open class InventoryItemEntity(
    var id : String? = null,
    var type : String? = null,
    var locationId : String? = null,
    var name : String? = null,
    var extendedData: InventoryItemExtendedDataEntity? = null
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InventoryItemEntity

        // Fields are compared in declaration order and the first mismatch returns false;
        // extendedData is compared through its own value-based equals.
        if (id != other.id) return false
        if (type != other.type) return false
        if (locationId != other.locationId) return false
        if (name != other.name) return false
        if (extendedData != other.extendedData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (extendedData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only id and type are wrapped in quotes, so a null id prints as 'null' with the quotes.
        return "InventoryItemEntity(id='$id', type='$type', locationId=$locationId, name=$name, extendedData=$extendedData)"
    }

    class InventoryItemFactory @Inject constructor(
        private val inventoryItemExtendedDataEntityMapper : InventoryItemExtendedDataEntity.InventoryItemExtendedDataFactory
    ) {

    }
}
