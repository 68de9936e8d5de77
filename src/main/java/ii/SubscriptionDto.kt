package ii

import java.util.Date
import s7.c_2

/**
 * Only id is non-nullable; every other field may be absent from the payload.
 */
data class SubscriptionDto(
    @c_2("id")
    val id: String,
    @c_2("productId")
    val productId: Long?,
    @c_2("extendedData")
    val extendedDataDto: SubscriptionExtendedDataDto?,
    @c_2("consumerId")
    val consumerId: String?,
    @c_2("expiryDate")
    val expiryDate: Date?,
    @c_2("entitlementBalances")
    val entitlementBalances: List<EntitlementBalanceDto>?,
    @c_2("guestAccessInformation")
    val guestAccessInformation: List<GuestAccessInformationDto>?,
)
