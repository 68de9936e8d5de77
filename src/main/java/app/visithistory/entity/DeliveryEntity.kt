/*
 * Realm-persisted delivery record holding a local date, a list of delivery items and optional
 * extended data, compared by value; its nested factory receives the item and extended-data
 * factories by injection.
 */
package app.visithistory.entity

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import javax.inject.Inject

open class DeliveryEntity (
    var id: String? = null,
    var deliveryDateLocal: Date? = null,
    var deliveryItems: RealmList<DeliveryItemEntity>? = RealmList(),
    var extendedData: DeliveryExtendedDataEntity? = null
) : RealmObject() {

    /**
     * Two deliveries are equal when id, deliveryDateLocal and deliveryItems all match;
     * extendedData is not compared here, nor used in hashCode or toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeliveryEntity

        if (id != other.id) return false
        if (deliveryDateLocal != other.deliveryDateLocal) return false
        if (deliveryItems != other.deliveryItems) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal deliveries hash alike; with all three null
     * the result is 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (deliveryDateLocal?.hashCode() ?: 0)
        result = 31 * result + (deliveryItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryEntity(id=$id, deliveryDateLocal=$deliveryDateLocal, deliveryItems=$deliveryItems)"
    }

    class DeliveryEntityFactory @Inject constructor(
        private val deliveryItemEntityMapper: DeliveryItemEntity.DeliveryItemFactory,
        private val deliveryExtendedDataEntityMapper: DeliveryExtendedDataEntity.DeliveryExtendedDataFactory
    ) {
    }
}
