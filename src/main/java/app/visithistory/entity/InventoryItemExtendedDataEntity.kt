/*
 * Realm-persisted extra inventory attributes, a band and a back-office code, with value equality
 * over both and a factory with an injectable no-argument constructor.
 */
package app.visithistory.entity

import io.realm.RealmObject
import javax.inject.Inject

open class InventoryItemExtendedDataEntity(
    var band : String? = null,
    var codeBackoffice : String? = null
) : RealmObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InventoryItemExtendedDataEntity

        if (band != other.band) return false
        if (codeBackoffice != other.codeBackoffice) return false

        return true
    }

    /**
     * Example: band "a" (hash 97) and codeBackoffice null give 31 * 97 + 0 = 3007; both null give
     * 0.
     */
    override fun hashCode(): Int {
        var result = band?.hashCode() ?: 0
        result = 31 * result + (codeBackoffice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InventoryItemExtendedDataEntity(band=$band, codeBackoffice=$codeBackoffice)"
    }

    class InventoryItemExtendedDataFactory @Inject constructor() {

    }
}
