/*
 * Realm-persisted extra details of a delivery: visitor and guest counts, lounge and visit
 * identifiers, dates, member charge figures, transaction data and a nested price. Equality,
 * hashing and text output each cover all sixteen fields, and the nested factory is built by
 * injection with a price mapper.
 */
package app.visithistory.entity

import airport.model.PriceEntity
import io.realm.RealmObject
import java.util.Date
import javax.inject.Inject

/**
 * Every property is nullable with a null default, which gives the class the no-argument
 * constructor Realm needs; the class is open so Realm can subclass it.
 */
open class DeliveryExtendedDataEntity(
    var representation: String? = null,
    var totalVisitors: Int? = null,
    var totalGuests: Int? = null,
    var loungeCode: String? = null,
    var visitDate: Date? = null,
    var visitReference: String? = null,
    var visitType: String? = null,
    var creationDate: Date? = null,
    var memberChargeCount: Int? = null,
    var nonMemberChargeCount: Int? = null,
    var memberChargeCurrency: String? = null,
    var memberChargeFee: Double? = null,
    var memberChargeDeclined: Boolean? = null,
    var transactionId: String? = null,
    var processedDate: Date? = null,
    var price: PriceEntity? = null
) : RealmObject() {

    /**
     * Compares the exact runtime class first, so an instance of a subclass never equals this one,
     * then checks each field in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeliveryExtendedDataEntity

        if (representation != other.representation) return false
        if (totalVisitors != other.totalVisitors) return false
        if (totalGuests != other.totalGuests) return false
        if (loungeCode != other.loungeCode) return false
        if (visitDate != other.visitDate) return false
        if (visitReference != other.visitReference) return false
        if (visitType != other.visitType) return false
        if (creationDate != other.creationDate) return false
        if (memberChargeCount != other.memberChargeCount) return false
        if (nonMemberChargeCount != other.nonMemberChargeCount) return false
        if (memberChargeCurrency != other.memberChargeCurrency) return false
        if (memberChargeFee != other.memberChargeFee) return false
        if (memberChargeDeclined != other.memberChargeDeclined) return false
        if (transactionId != other.transactionId) return false
        if (processedDate != other.processedDate) return false
        if (price != other.price) return false

        return true
    }

    /**
     * Folds the same sixteen fields in the same order as equals: each step multiplies the running
     * value by 31 and adds the next field's hash, 0 for null, with Int overflow wrapping silently.
     * With every field null the result is 0. Adding a field means updating equals, hashCode and
     * toString together.
     */
    override fun hashCode(): Int {
        var result = representation?.hashCode() ?: 0
        result = 31 * result + (totalVisitors?.hashCode() ?: 0)
        result = 31 * result + (totalGuests?.hashCode() ?: 0)
        result = 31 * result + (loungeCode?.hashCode() ?: 0)
        result = 31 * result + (visitDate?.hashCode() ?: 0)
        result = 31 * result + (visitReference?.hashCode() ?: 0)
        result = 31 * result + (visitType?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (memberChargeCount?.hashCode() ?: 0)
        result = 31 * result + (nonMemberChargeCount?.hashCode() ?: 0)
        result = 31 * result + (memberChargeCurrency?.hashCode() ?: 0)
        result = 31 * result + (memberChargeFee?.hashCode() ?: 0)
        result = 31 * result + (memberChargeDeclined?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (processedDate?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the nested price through its own toString.
     */
    override fun toString(): String {
        return "DeliveryExtendedDataEntity(representation=$representation, totalVisitors=$totalVisitors, totalGuests=$totalGuests, loungeCode=$loungeCode, visitDate=$visitDate, visitReference=$visitReference, visitType=$visitType, creationDate=$creationDate, memberChargeCount=$memberChargeCount, nonMemberChargeCount=$nonMemberChargeCount, memberChargeCurrency=$memberChargeCurrency, memberChargeFee=$memberChargeFee, memberChargeDeclined=$memberChargeDeclined, transactionId=$transactionId, processedDate=$processedDate, price=$price)"
    }

    /**
     * Constructed by dependency injection with the price mapper; it declares no members of its
     * own.
     */
    class DeliveryExtendedDataFactory @Inject constructor(
        private val priceMapper: PriceEntity.PriceEntityMapper
    ) {

    }

}
