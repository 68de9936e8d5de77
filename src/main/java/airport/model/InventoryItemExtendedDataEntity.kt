package airport.model

import app.inventory.InventoryItemExtendedData
import app.time.TimeProvider
import io.realm.RealmObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kept open, with a default value for every field, because Realm must subclass the model and
 * create it with no arguments.
 */
open class InventoryItemExtendedDataEntity : RealmObject() {


    /**
     * Starts as whatever TimeProvider.now() returns at construction; the mapper overwrites it with
     * the domain id, so this default survives only when writeInventoryItemId is never called.
     */
    private var inventoryItemId: Long = TimeProvider.now()
    private var backOffice: String? = null
    private var band: String? = null
    private var offerId: Int? = null
    private var outletId: Int? = null
    private var offerOutletId: Int? = null
    private var redemptionTypeCode: String? = null
    private var maxGuests: Int? = null
    private var isPreBook: Boolean = false
    private var isLoungeOfTheYear: Boolean = false
    private var isOffer: Boolean = false
    private var isPublished: Boolean = false
    private var isCheckInAvailable: Boolean = false
    private var sourceName: String? = null
    private var preBookUrl: String? = null
    /**
     * Not part of equals, hashCode or toString, so two entities that differ only in this flag
     * compare equal and hash alike.
     */
    private var isFeatured: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals an instance of
        // this class, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as InventoryItemExtendedDataEntity

        if (inventoryItemId != other.inventoryItemId) return false
        if (backOffice != other.backOffice) return false
        if (band != other.band) return false
        if (offerId != other.offerId) return false
        if (outletId != other.outletId) return false
        if (offerOutletId != other.offerOutletId) return false
        if (redemptionTypeCode != other.redemptionTypeCode) return false
        if (maxGuests != other.maxGuests) return false
        if (isPreBook != other.isPreBook) return false
        if (preBookUrl != other.preBookUrl) return false
        if (isLoungeOfTheYear != other.isLoungeOfTheYear) return false
        if (isOffer != other.isOffer) return false
        if (isPublished != other.isPublished) return false
        if (isCheckInAvailable != other.isCheckInAvailable) return false
        if (sourceName != other.sourceName) return false

        return true
    }

    /**
     * Folds each field in by multiplying the running result by 31 and adding the field's hash.
     * Nullable Int fields add their own value and null adds 0, so null and 0 hash the same. For
     * example, id 5 with a null backOffice gives 5, then 31 * 5 + 0 = 155 before the band step.
     */
    override fun hashCode(): Int {
        var result = inventoryItemId.hashCode()
        result = 31 * result + (backOffice?.hashCode() ?: 0)
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + (offerId ?: 0)
        result = 31 * result + (outletId ?: 0)
        result = 31 * result + (offerOutletId ?: 0)
        result = 31 * result + (redemptionTypeCode?.hashCode() ?: 0)
        result = 31 * result + (maxGuests ?: 0)
        result = 31 * result + isPreBook.hashCode()
        result = 31 * result + isLoungeOfTheYear.hashCode()
        result = 31 * result + isOffer.hashCode()
        result = 31 * result + isPublished.hashCode()
        result = 31 * result + isCheckInAvailable.hashCode()
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + (preBookUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InventoryItemExtendedDataEntity(inventoryItemId=$inventoryItemId, backOffice=$backOffice, band=$band, offerId=$offerId, outletId=$outletId, " +
                "offerOutletId=$offerOutletId, redemptionTypeCode=$redemptionTypeCode, maxGuests=$maxGuests, isPreBook=$isPreBook, isLoungeOfTheYear=$isLoungeOfTheYear, " +
                "isOffer=$isOffer, isPublished=$isPublished, isCheckInAvailable=$isCheckInAvailable sourceName=$sourceName, preBookUrl=$preBookUrl)"
    }

    fun readBackOffice() = backOffice

    fun readBand() = band

    fun readFeatured() = isFeatured

    fun readInventoryItemId() = inventoryItemId

    fun readMaxGuests() = maxGuests

    fun readOfferId() = offerId

    fun readOfferOutletId() = offerOutletId

    fun readOutletId() = outletId

    fun readPreBookUrl() = preBookUrl

    fun readRedemptionTypeCode() = redemptionTypeCode

    fun readSourceName() = sourceName

    fun readCheckInAvailable() = isCheckInAvailable

    fun readLoungeOfTheYear() = isLoungeOfTheYear

    fun readOffer() = isOffer

    fun readPreBook() = isPreBook

    fun readPublished() = isPublished

    fun writeBackOffice(value: String?) {
        backOffice = value
    }

    fun writeBand(value: String?) {
        band = value
    }

    fun writeCheckInAvailable(value: Boolean) {
        isCheckInAvailable = value
    }

    fun writeFeatured(value: Boolean) {
        isFeatured = value
    }

    fun writeInventoryItemId(value: Long) {
        inventoryItemId = value
    }

    fun writeLoungeOfTheYear(value: Boolean) {
        isLoungeOfTheYear = value
    }

    fun writeMaxGuests(value: Int?) {
        maxGuests = value
    }

    fun writeOffer(value: Boolean) {
        isOffer = value
    }

    fun writeOfferId(value: Int?) {
        offerId = value
    }

    fun writeOfferOutletId(value: Int?) {
        offerOutletId = value
    }

    fun writeOutletId(value: Int?) {
        outletId = value
    }

    fun writePreBook(value: Boolean) {
        isPreBook = value
    }

    fun writePreBookUrl(value: String?) {
        preBookUrl = value
    }

    fun writePublished(value: Boolean) {
        isPublished = value
    }

    fun writeRedemptionTypeCode(value: String?) {
        redemptionTypeCode = value
    }

    fun writeSourceName(value: String?) {
        sourceName = value
    }

    /**
     * Holds no state, so the single injected instance can be shared by every caller.
     */
    @Singleton
    class InventoryItemExtendedDataMapper @Inject constructor() {

        /**
         * Builds a new entity on each call: the domain's code and redemption sub-objects become
         * six flat fields, and isDynamicPrebook is stored in the isFeatured field.
         */
        fun toEntity(domain: InventoryItemExtendedData): InventoryItemExtendedDataEntity {
            val result = InventoryItemExtendedDataEntity()
            result.writeInventoryItemId(domain.inventoryItemId)
            result.writeBackOffice(domain.code.backOffice)
            result.writeBand(domain.band)
            result.writeOfferId(domain.code.offerId)
            result.writeOutletId(domain.code.outletId)
            result.writeOfferOutletId(domain.code.offerOutletId)
            result.writeRedemptionTypeCode(domain.redemption.typeCode)
            result.writeMaxGuests(domain.redemption.maxGuests)
            result.writePreBook(domain.isPreBook)
            result.writeLoungeOfTheYear(domain.isLoungeOfTheYear)
            result.writeOffer(domain.isOffer)
            result.writePublished(domain.isPublished)
            result.writeCheckInAvailable(domain.isCheckInAvailable)
            result.writeSourceName(domain.sourceName)
            result.writePreBookUrl(domain.prebookUrl)
            result.writeFeatured(domain.isDynamicPrebook)
            return result
        }

        fun toDomain(entity: InventoryItemExtendedDataEntity): InventoryItemExtendedData {
            // Code arguments are positional: backOffice, offerId, outletId, offerOutletId.
            // Swapping two of the Int? values would still compile and would silently mix the ids.
            val code = InventoryItemExtendedData.Code(entity.readBackOffice(), entity.readOfferId(), entity.readOutletId(), entity.readOfferOutletId())
            val redemption = InventoryItemExtendedData.Redemption(entity.readRedemptionTypeCode(), entity.readMaxGuests())
            // Arguments are positional, and the four Booleans after redemption are published,
            // preBook, loungeOfTheYear and offer. Reordering them would still compile and would
            // flip flags silently, so this list must follow the constructor's parameter order.
            return InventoryItemExtendedData(
                    entity.readInventoryItemId(),
                    code,
                    redemption,
                    entity.readPublished(),
                    entity.readPreBook(),
                    entity.readLoungeOfTheYear(),
                    entity.readOffer(),
                    entity.readBand(),
                    entity.readCheckInAvailable(),
                    entity.readSourceName(),
                    entity.readPreBookUrl(),
                    entity.readFeatured()
            )
        }

    }
}
