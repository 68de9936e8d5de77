/*
 * Holds an amenity item's flat extended-data map as typed, nullable properties, filled by Gson
 * from JSON keys such as "code.iata" or "redemption.maxGuests". Gson reads each dotted name as one
 * literal key, not as a path into nested objects, so these keys must sit at a single level of the
 * JSON object. equals, hashCode and toString are written by hand over the same 26 properties. A
 * property added to the constructor therefore has to be added to all three, or value equality and
 * hashing fall out of step.
 */
package app.amenity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an instance built with no arguments has every property
 * null. A property is also null when its key is absent or holds JSON null, which is distinct from
 * false or 0.
 */
class ExtendedDataDto(
    @SerializedName("code.iso3")
    val iso3Code: String? = null,
    @SerializedName("code.iata")
    val iataCode: String? = null,
    @SerializedName("code.locode")
    val ferryCode: String? = null,
    @SerializedName("code.backoffice")
    val backofficeCode: String? = null,
    @SerializedName("code.iataTerminal")
    val iataTerminal: String? = null,
    @SerializedName("code.offerOutletId")
    val offerOutletId: Int? = null,
    @SerializedName("code.offerId")
    val offerId: Int? = null,
    @SerializedName("code.outletId")
    val outletId: Int? = null,
    @SerializedName("backoffice.terminalName")
    val terminalName: String? = null,
    @SerializedName("redemption.maxGuests")
    val maxGuests: Int? = null,
    @SerializedName("redemption.redemptionTypeCode")
    val redemptionTypeCode: String? = null,
    @SerializedName("redemption.isGuestAllowed")
    val isGuestAllowed: Boolean? = null,
    @SerializedName("isOffer")
    val isOffer: Boolean? = null,
    @SerializedName("published")
    val published: Boolean? = null,
    @SerializedName("preBook")
    val prebook: Boolean? = null,
    @SerializedName("preBook.externalUrl")
    val prebookUrl: String? = null,
    @SerializedName("loungeOfTheYear")
    val loungeOfTheYear: Boolean? = null,
    @SerializedName("band")
    val band: String? = null,
    @SerializedName("redemption.isCheckInAvailable")
    val isCheckInAvailable: Boolean? = null,
    @SerializedName("availableToConsumers")
    val availableToConsumers: Boolean? = null,
    @SerializedName("sourceName")
    val sourceName: String? = null,
    @SerializedName("grab.code")
    val grabCode: String? = null,
    @SerializedName("dorvoMex")
    val dorvoMex: Boolean? = null,
    @SerializedName("dorvoMex.POIId")
    val poiId: String? = null,
    @SerializedName("preBook.token")
    val prebookToken: Boolean? = null,
    @SerializedName("displayOrder")
    val displayOrder: String? = null
) {
    // Value equality holds only when all 26 properties match, with null equal only to null. The
    // identity check skips the field walk when an object is compared with itself.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedDataDto) return false

        if (iso3Code != other.iso3Code) return false
        if (iataCode != other.iataCode) return false
        if (ferryCode != other.ferryCode) return false
        if (backofficeCode != other.backofficeCode) return false
        if (iataTerminal != other.iataTerminal) return false
        if (offerOutletId != other.offerOutletId) return false
        if (offerId != other.offerId) return false
        if (outletId != other.outletId) return false
        if (terminalName != other.terminalName) return false
        if (maxGuests != other.maxGuests) return false
        if (redemptionTypeCode != other.redemptionTypeCode) return false
        if (isGuestAllowed != other.isGuestAllowed) return false
        if (isOffer != other.isOffer) return false
        if (published != other.published) return false
        if (prebook != other.prebook) return false
        if (prebookUrl != other.prebookUrl) return false
        if (loungeOfTheYear != other.loungeOfTheYear) return false
        if (band != other.band) return false
        if (isCheckInAvailable != other.isCheckInAvailable) return false
        if (availableToConsumers != other.availableToConsumers) return false
        if (sourceName != other.sourceName) return false
        if (grabCode != other.grabCode) return false
        if (dorvoMex != other.dorvoMex) return false
        if (poiId != other.poiId) return false
        if (prebookToken != other.prebookToken) return false
        if (displayOrder != other.displayOrder) return false

        return true
    }

    // Folds the properties in declaration order with the multiply-by-31 step and adds 0 for each
    // null. An instance with every property null therefore hashes to 0, and instances that are
    // equal under equals always hash alike. Because position matters, moving a value from one
    // field to another usually changes the result.
    override fun hashCode(): Int {
        var result = iso3Code?.hashCode() ?: 0
        result = 31 * result + (iataCode?.hashCode() ?: 0)
        result = 31 * result + (ferryCode?.hashCode() ?: 0)
        result = 31 * result + (backofficeCode?.hashCode() ?: 0)
        result = 31 * result + (iataTerminal?.hashCode() ?: 0)
        // An Int? adds its own value, which is the same as Int.hashCode(). For example,
        // offerOutletId = 7 after an all-null prefix gives 31 * 0 + 7 = 7 at this step.
        result = 31 * result + (offerOutletId ?: 0)
        result = 31 * result + (offerId ?: 0)
        result = 31 * result + (outletId ?: 0)
        result = 31 * result + (terminalName?.hashCode() ?: 0)
        result = 31 * result + (maxGuests ?: 0)
        result = 31 * result + (redemptionTypeCode?.hashCode() ?: 0)
        // The nullable-receiver hashCode extension returns 0 for null, matching the ?: 0 form used
        // elsewhere. A non-null value gives the Boolean hash: 1231 for true, 1237 for false.
        result = 31 * result + isGuestAllowed.hashCode()
        result = 31 * result + isOffer.hashCode()
        result = 31 * result + (published?.hashCode() ?: 0)
        result = 31 * result + (prebook?.hashCode() ?: 0)
        result = 31 * result + (prebookUrl?.hashCode() ?: 0)
        result = 31 * result + (loungeOfTheYear?.hashCode() ?: 0)
        result = 31 * result + (band?.hashCode() ?: 0)
        result = 31 * result + (isCheckInAvailable?.hashCode() ?: 0)
        result = 31 * result + (availableToConsumers?.hashCode() ?: 0)
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + (grabCode?.hashCode() ?: 0)
        result = 31 * result + (dorvoMex?.hashCode() ?: 0)
        result = 31 * result + (poiId?.hashCode() ?: 0)
        result = 31 * result + (prebookToken?.hashCode() ?: 0)
        result = 31 * result + (displayOrder?.hashCode() ?: 0)
        return result
    }

    // Prints every property, null ones included. Some are labelled by their JSON code suffix
    // (iso3, iata, backoffice) rather than the property name.
    override fun toString(): String {
        return "ExtendedDataDto(" +
                "iso3=$iso3Code, " +
                "iata=$iataCode, " +
                "ferryCode=$ferryCode, " +
                "backoffice=$backofficeCode, " +
                "iataTerminal=$iataTerminal, " +
                "offerOutletId=$offerOutletId, " +
                "offerId=$offerId, " +
                "outletId=$outletId, " +
                "terminalName=$terminalName, " +
                "maxGuests=$maxGuests, " +
                "redemptionTypeCode=$redemptionTypeCode, " +
                "isGuestAllowed=$isGuestAllowed, " +
                "isOffer=$isOffer, " +
                "published=$published, " +
                "prebook=$prebook, " +
                "prebookUrl=$prebookUrl, " +
                "loungeOfTheYear=$loungeOfTheYear, " +
                "band=$band, " +
                "isCheckInAvailable=$isCheckInAvailable, " +
                "availableToConsumers=$availableToConsumers, " +
                "sourceName=$sourceName, " +
                "grabCode=$grabCode, " +
                "dorvoMex=$dorvoMex, " +
                "poiId=$poiId, " +
                "prebookToken=$prebookToken, " +
                "displayOrder=$displayOrder" +
                ")"
    }
}
