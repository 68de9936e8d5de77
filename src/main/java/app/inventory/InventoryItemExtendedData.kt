package app.inventory

import java.util.Locale

/**
 * Extended data of an inventory item: its codes, how it is redeemed and its flags.
 */
data class InventoryItemExtendedData(
    val inventoryItemId: Long,
    val code: Code,
    val redemption: Redemption,
    val isPublished: Boolean,
    val isPreBook: Boolean,
    val isLoungeOfTheYear: Boolean,
    val isOffer: Boolean,
    val band: String?,
    val isCheckInAvailable: Boolean,
    val sourceName: String?,
    val prebookUrl: String?,
    val isDynamicPrebook: Boolean
) {
    /**
     * Determine if the inventory item is in band "BandA".
     */
    val isBandA: Boolean
        get() = band == "BandA"

    data class Code(
        val backOffice: String?,
        val offerId: Int?,
        val outletId: Int?,
        val offerOutletId: Int?
    )

    data class Redemption(val typeCode: String?, val maxGuests: Int?) {
        /**
         * The type code read without regard to case; any other code, or none, is UndefinedType.
         */
        val type: RedemptionType
            get() = when (typeCode?.lowercase(Locale.ENGLISH)) {
                "subscriptionaccesskey" -> RedemptionType.SubscriptionAccessKey
                "offerplatform" -> RedemptionType.OfferPlatform
                "redemptioninstructions" -> RedemptionType.RedemptionInstructions
                else -> RedemptionType.UndefinedType(typeCode)
            }

        sealed class RedemptionType {
            object SubscriptionAccessKey : RedemptionType()
            object OfferPlatform : RedemptionType()
            object RedemptionInstructions : RedemptionType()
            data class UndefinedType(val code: String?) : RedemptionType()
        }
    }
}
